// Stand-in for the IDE's FoldingDescriptor.
package com.intellij.lang.folding

import com.intellij.lang.ASTNode
import com.intellij.openapi.util.TextRange
import com.intellij.psi.PsiElement

open class FoldingDescriptor(element: PsiElement, val range: TextRange) {
  val element = object : ASTNode {
    override val psi = element
  }
  open fun getDependencies(): MutableSet<Any> = HashSet()
  companion object {
    @JvmField val EMPTY_ARRAY = arrayOf<FoldingDescriptor>()
  }
}
