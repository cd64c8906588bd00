// Stand-in for the IDE's ProjectFileIndex.
package com.intellij.openapi.roots

import com.intellij.openapi.vfs.VirtualFile

class ProjectFileIndex internal constructor(private val roots: ProjectRootManager) {
  fun getSourceRootForFile(file: VirtualFile) = rootOf(file, roots.contentSourceRoots)
  fun getContentRootForFile(file: VirtualFile) = rootOf(file, roots.contentRoots)
  private fun rootOf(file: VirtualFile, roots: Array<VirtualFile>) = roots.firstOrNull { file.toNioPath().startsWith(it.toNioPath()) }
}
