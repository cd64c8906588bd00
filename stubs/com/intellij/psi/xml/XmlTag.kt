// Stand-in for the IDE's XmlTag.
package com.intellij.psi.xml

import org.w3c.dom.*

class XmlTag(file: XmlFile, val domElement: Element) : XmlElement(file) {
  val name: String get() = domElement.tagName
  /** The tag's own text, without the sub tags'. */
  val trimmedText get() = generateSequence(domElement.firstChild) { it.nextSibling }.filterIsInstance<Text>().joinToString("") { it.data }.trim()
  override val text get() = XmlFile.toText(domElement)
  override fun toString() = "<$name>"
}
