// Stand-in for the IDE's PsiManager.
package com.intellij.psi

import com.intellij.openapi.project.Project
import com.intellij.openapi.roots.ProjectRootManager
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.xml.XmlFile

class PsiManager(val project: Project) {
  private val files = HashMap<VirtualFile, PsiFile>()
  /**
   * The file kind is picked only by the .xml or .java suffix here, not by the IDE's file types.
   */
  fun findFile(file: VirtualFile): PsiFile? = if (file.isDirectory) null else files.getOrPut(file) {
    when {
      file.name.endsWith(".xml") -> XmlFile(this, file)
      file.name.endsWith(".java") -> PsiJavaFile(this, file)
      else -> PsiFile(this, file)
    }
  }
  fun findDirectory(file: VirtualFile) = if (file.isDirectory) PsiDirectory(file) else null
  fun isInProject(element: PsiElement) =
    element.containingFile?.let { ProjectRootManager.getInstance(project).getFileIndex().getContentRootForFile(it.virtualFile) } != null
  companion object { @JvmStatic fun getInstance(project: Project): PsiManager = project.getService(PsiManager::class.java) }
}
