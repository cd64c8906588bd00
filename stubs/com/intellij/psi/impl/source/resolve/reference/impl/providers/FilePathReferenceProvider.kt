// Stand-in for the IDE's FilePathReferenceProvider.
package com.intellij.psi.impl.source.resolve.reference.impl.providers

import com.intellij.openapi.roots.ProjectRootManager
import com.intellij.openapi.util.TextRange
import com.intellij.psi.*

open class FilePathReferenceProvider {
  protected open fun isPsiElementAccepted(element: PsiElement) = true
  fun getReferencesByElement(element: PsiElement, text: String, offset: Int, soft: Boolean): Array<PsiReference> {
    var start = 0
    return text.split('/').map { segment ->
      val end = start + segment.length
      object : PsiReferenceBase<PsiElement>(element, TextRange(offset + start, offset + end).also { start = end + 1 }, soft) {
        override fun resolve() = ProjectRootManager.getInstance(element.project).contentSourceRoots.firstNotNullOfOrNull { it.findFileByRelativePath(text.take(end)) }
          ?.let { PsiManager.getInstance(element.project).run { findFile(it) ?: findDirectory(it) } }?.takeIf { isPsiElementAccepted(it) }
      }
    }.toTypedArray()
  }
}
