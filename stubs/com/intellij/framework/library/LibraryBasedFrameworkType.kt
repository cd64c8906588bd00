// Stand-in for the IDE's LibraryBasedFrameworkType.
package com.intellij.framework.library

import com.intellij.framework.FrameworkGroup

abstract class LibraryBasedFrameworkType protected constructor(val id: String, val libraryTypeClass: Class<out DownloadableLibraryType>) {
  abstract fun getPresentableName(): String
  open fun getParentGroup(): FrameworkGroup<*>? = null
}
