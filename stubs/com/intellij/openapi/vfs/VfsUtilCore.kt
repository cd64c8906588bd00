// Stand-in for the IDE's VfsUtilCore.
package com.intellij.openapi.vfs

import java.io.File

object VfsUtilCore {
  @JvmStatic fun getRelativePath(file: VirtualFile, ancestor: VirtualFile, separator: Char) =
    if (!file.toNioPath().startsWith(ancestor.toNioPath())) null
    else ancestor.toNioPath().relativize(file.toNioPath()).toString().replace(File.separatorChar, separator)
}
