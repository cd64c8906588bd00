// Stand-in for the IDE's ElementManipulators.
package com.intellij.psi

import com.intellij.psi.xml.XmlTag

object ElementManipulators {
  @JvmStatic fun getOffsetInElement(element: PsiElement) = if (element is XmlTag) element.text.indexOf('>') + 1 else 1
}
