// Stand-in for the IDE's AnnotatedElementsSearch.
package com.intellij.psi.search.searches

import com.intellij.psi.*
import com.intellij.psi.search.GlobalSearchScope
import com.intellij.util.Query

object AnnotatedElementsSearch {
  /**
   * The scope argument is ignored here.
   */
  @JvmStatic fun searchPsiClasses(annotationClass: PsiClass, scope: GlobalSearchScope) =
    Query { JavaPsiFacade.getInstance(annotationClass.project).allClasses.filter { it.hasAnnotation(annotationClass.qualifiedName) } }
}
