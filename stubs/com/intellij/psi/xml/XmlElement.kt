// Stand-in for the IDE's XmlElement.
package com.intellij.psi.xml

import com.intellij.psi.PsiElement

abstract class XmlElement(override val containingFile: XmlFile) : PsiElement(null, null)
