// Stand-in for the IDE's PsiUtil.
package com.intellij.psi.util

import com.intellij.psi.*

object PsiUtil {
  @JvmStatic fun isAnnotationMethod(element: PsiElement) = element is PsiAnnotationMethod
}
