/*
 * Reports whether the Bean Validation API is available to a project by looking up its Constraint
 * annotation type.
 */
package com.intellij.beanValidation.toolWindow;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.wm.ext.LibrarySearchHelper;
import com.intellij.psi.JavaPsiFacade;
import com.intellij.psi.search.GlobalSearchScope;

public class BVLibrarySearcher implements LibrarySearchHelper {
  @Override
  public boolean isLibraryExists(Project project) {
    // allScope searches libraries as well as project sources, so a dependency alone yields true.
    return JavaPsiFacade.getInstance(project).findClass("javax.validation.Constraint", GlobalSearchScope.allScope(project)) != null;
  }
}
