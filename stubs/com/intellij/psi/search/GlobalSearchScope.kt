// Stand-in for the IDE's GlobalSearchScope.
package com.intellij.psi.search

import com.intellij.openapi.module.Module
import com.intellij.openapi.project.Project

/**
 * Scopes limit nothing here.
 */
object GlobalSearchScope {
  @JvmStatic fun allScope(project: Project) = this
  @JvmStatic fun moduleWithDependenciesAndLibrariesScope(module: Module) = this
}
