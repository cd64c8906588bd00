// Stand-in for the IDE's PsiDirectory.
package com.intellij.psi

import com.intellij.openapi.vfs.VirtualFile

class PsiDirectory(private val file: VirtualFile) : PsiElement(null, null) {
  override fun toString() = "PsiDirectory:" + file.name
}
