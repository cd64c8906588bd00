// Stand-in for the IDE's ProjectFileIndex.
package com.intellij.openapi.roots

import com.intellij.openapi.vfs.VirtualFile

class ProjectFileIndex internal constructor(private val roots: ProjectRootManager) {
  fun getSourceRootForFile(file: VirtualFile) = roots.contentSourceRoots.firstOrNull { file.toNioPath().startsWith(it.toNioPath()) }

  fun getContentRootForFile(file: VirtualFile) = roots.contentRoots.firstOrNull { file.toNioPath().startsWith(it.toNioPath()) }
}
