// Stand-in for the IDE's PsiElement.
package com.intellij.psi

import com.intellij.openapi.project.Project
import com.intellij.openapi.util.*

open class PsiElement(private val parentElement: PsiElement?, private val range: TextRange?) {
  private val childElements = ArrayList<PsiElement>()
  private val userData = HashMap<Key<*>, Any?>()
  init {
    parentElement?.childElements?.add(this)
  }
  val parent get() = parentElement
  val children get() = childElements.toTypedArray()
  open val containingFile: PsiFile? get() = parentElement?.containingFile
  open val project: Project get() = containingFile!!.project
  open val textRange: TextRange get() = range!!
  open val text: String get() = textRange.substring(containingFile!!.text)
  val references get() = project.getService(PsiReferenceRegistrar::class.java).getReferences(this)
  // Always true here; the IDE's elements turn invalid when their file changes.
  val isValid get() = true
  fun accept(visitor: PsiRecursiveElementVisitor) = visitor.visitElement(this)
  fun <T> putUserData(key: Key<T>, value: T?) {
    userData[key] = value
  }
}
