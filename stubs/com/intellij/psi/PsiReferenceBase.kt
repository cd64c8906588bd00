// Stand-in for the IDE's PsiReferenceBase.
package com.intellij.psi

import com.intellij.openapi.util.TextRange

abstract class PsiReferenceBase<T : PsiElement>(private val element: T, private val range: TextRange?, soft: Boolean) : PsiReference {
  constructor(element: T, soft: Boolean) : this(element, null, soft)
  override fun getElement() = element
  /**
   * Whole text here, not the manipulator's value range.
   */
  override fun getRangeInElement() = range ?: TextRange(0, element.text.length)
  override fun getVariants() = arrayOf<Any>()
}
