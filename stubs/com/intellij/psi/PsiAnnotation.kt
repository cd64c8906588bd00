// Stand-in for the IDE's PsiAnnotation.
package com.intellij.psi

import com.intellij.openapi.util.TextRange

class PsiAnnotation(parent: PsiElement, range: TextRange, private val type: PsiClass?) : PsiElement(parent, range) {
  fun resolveAnnotationType() = type
}
