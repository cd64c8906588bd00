// Stand-in for the IDE's ProjectRootManager: the content root is the project folder, the source root its src/.
package com.intellij.openapi.roots

import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import java.nio.file.Path

class ProjectRootManager(project: Project) {
  val contentRoots = arrayOf(VirtualFile(Path.of(project.basePath)))
  val contentSourceRoots = arrayOf(VirtualFile(Path.of(project.basePath, "src")))
  fun getFileIndex() = ProjectFileIndex(this)
  companion object { @JvmStatic fun getInstance(project: Project): ProjectRootManager = project.getService(ProjectRootManager::class.java) }
}
