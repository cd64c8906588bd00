// Stand-in for the IDE's PsiJavaFile: a tree over javac's syntax tree.
package com.intellij.psi

import com.intellij.openapi.util.TextRange
import com.intellij.openapi.vfs.VirtualFile
import com.sun.source.tree.*
import com.sun.source.util.*

class PsiJavaFile(manager: PsiManager, file: VirtualFile) : PsiFile(manager, file) {
  init {
    val facade = JavaPsiFacade.getInstance(manager.project)
    val positions = facade.trees.sourcePositions
    facade.getUnit(file)?.let { unit ->
      object : TreeScanner<Unit, PsiElement>() {
        override fun scan(tree: Tree?, parent: PsiElement) {
          if (tree == null) return
          val range = TextRange(positions.getStartPosition(unit, tree).toInt(), positions.getEndPosition(unit, tree).toInt())
          if (range.startOffset < 0 || range.endOffset < range.startOffset) return super.scan(tree, parent)
          super.scan(tree, when {
            // Only string literals become PsiLiteralExpression here; other literals stay plain
            // PsiElement, unlike the IDE.
            tree.kind == Tree.Kind.STRING_LITERAL -> PsiLiteralExpression(parent, range)
            tree is AnnotationTree -> PsiAnnotation(parent, range, facade.wrap(facade.trees.getElement(TreePath.getPath(unit, tree.annotationType))) as PsiClass?)
            else -> PsiElement(parent, range)
          })
        }
      }.scan(unit, this)
    }
  }
}
