// Stand-in for the IDE's ASTNode.
package com.intellij.lang

import com.intellij.psi.PsiElement

interface ASTNode {
  val psi: PsiElement
}
