// Stand-in for the IDE's PsiFile.
package com.intellij.psi

import com.intellij.openapi.vfs.VirtualFile
import java.nio.file.Files

open class PsiFile(private val manager: PsiManager, val virtualFile: VirtualFile) : PsiElement(null, null) {
  private val fileText = Files.readString(virtualFile.toNioPath())
  override val containingFile get() = this
  override val project get() = manager.project
  val name get() = virtualFile.name
  /**
   * Here this is the uppercased file extension, not a Language object.
   */
  val language get() = name.substringAfterLast('.').uppercase()
  override val text get() = fileText
  override fun toString() = javaClass.simpleName + ":" + name
}
