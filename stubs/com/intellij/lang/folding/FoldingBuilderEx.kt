// Stand-in for the IDE's FoldingBuilderEx.
package com.intellij.lang.folding

import com.intellij.lang.ASTNode
import com.intellij.openapi.editor.Document
import com.intellij.psi.PsiElement

abstract class FoldingBuilderEx {
  abstract fun buildFoldRegions(root: PsiElement, document: Document, quick: Boolean): Array<FoldingDescriptor>
  abstract fun getPlaceholderText(node: ASTNode): String?
  abstract fun isCollapsedByDefault(node: ASTNode): Boolean
}
