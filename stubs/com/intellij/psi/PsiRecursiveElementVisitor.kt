// Stand-in for the IDE's PsiRecursiveElementVisitor.
package com.intellij.psi

open class PsiRecursiveElementVisitor {
  open fun visitElement(element: PsiElement) {
    element.children.forEach { it.accept(this) }
  }
}
