// Stand-in for the IDE's FilePathReferenceProvider.
package com.intellij.psi.impl.source.resolve.reference.impl.providers

import com.intellij.openapi.roots.ProjectRootManager
import com.intellij.openapi.util.TextRange
import com.intellij.psi.*

open class FilePathReferenceProvider {
  protected open fun isPsiElementAccepted(element: PsiElement) = true

  fun getReferencesByElement(element: PsiElement, text: String, offset: Int, soft: Boolean): Array<PsiReference> {
    val ends = text.indices.filter { text[it] == '/' } + text.length
    return ends.mapIndexed { i, end ->
      object : PsiReferenceBase<PsiElement>(element, TextRange(offset + (if (i == 0) 0 else ends[i - 1] + 1), offset + end), soft) {
        override fun resolve() = ProjectRootManager.getInstance(element.project).contentSourceRoots.firstNotNullOfOrNull { root ->
          root.findFileByRelativePath(text.substring(0, end))?.let {
            val manager = PsiManager.getInstance(element.project)
            manager.findFile(it) ?: manager.findDirectory(it)
          }
        }?.takeIf { isPsiElementAccepted(it) }
      }
    }.toTypedArray()
  }
}
