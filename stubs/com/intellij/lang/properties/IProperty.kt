// Stand-in for the IDE's IProperty.
package com.intellij.lang.properties

import com.intellij.psi.*

class IProperty(override val containingFile: PsiFile, val unescapedValue: String) : PsiElement(null, null)
