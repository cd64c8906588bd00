// Stand-in for the IDE's PsiDirectory.
package com.intellij.psi

import com.intellij.openapi.vfs.VirtualFile

class PsiDirectory(private val manager: PsiManager, private val file: VirtualFile) : PsiElement(null, null) {
  override val project get() = manager.project
  override fun toString() = "PsiDirectory:" + file.name
}
