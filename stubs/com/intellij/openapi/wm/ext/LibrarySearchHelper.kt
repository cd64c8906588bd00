// Stand-in for the IDE's LibrarySearchHelper.
package com.intellij.openapi.wm.ext

import com.intellij.openapi.project.Project

interface LibrarySearchHelper {
  fun isLibraryExists(project: Project): Boolean
}
