// Stand-in for the IDE's ConvertContext.
package com.intellij.util.xml

import com.intellij.psi.PsiManager
import com.intellij.psi.xml.XmlFile

class ConvertContext(val invocationElement: DomElement, val file: XmlFile) {
  val referenceXmlElement get() = invocationElement.xmlElement
  val psiManager get() = PsiManager.getInstance(file.project)
}
