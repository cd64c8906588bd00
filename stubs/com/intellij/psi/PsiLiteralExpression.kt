// Stand-in for the IDE's PsiLiteralExpression.
package com.intellij.psi

import com.intellij.openapi.util.TextRange

class PsiLiteralExpression(parent: PsiElement, range: TextRange) : PsiElement(parent, range)
