// Stand-in for the IDE's ClassInheritorsSearch.
package com.intellij.psi.search.searches

import com.intellij.psi.*
import com.intellij.psi.search.GlobalSearchScope
import com.intellij.util.Query

object ClassInheritorsSearch {
  /**
   * The scope is ignored here.
   */
  @JvmStatic fun search(aClass: PsiClass, scope: GlobalSearchScope, checkDeep: Boolean) =
    Query { JavaPsiFacade.getInstance(aClass.project).allClasses.filter { it.isInheritor(aClass, checkDeep) } }
}
