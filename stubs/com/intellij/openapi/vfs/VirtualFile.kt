// Stand-in for the IDE's VirtualFile.
package com.intellij.openapi.vfs

import java.nio.file.*

data class VirtualFile(private val path: Path) {
  fun toNioPath() = path
  val name get() = path.fileName.toString()
  val isDirectory get() = Files.isDirectory(path)
  fun findFileByRelativePath(relativePath: String) = path.resolve(relativePath).takeIf { Files.exists(it) }?.let { VirtualFile(it) }
}
