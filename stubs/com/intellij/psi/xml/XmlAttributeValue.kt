// Stand-in for the IDE's XmlAttributeValue.
package com.intellij.psi.xml

import org.w3c.dom.Element

class XmlAttributeValue(file: XmlFile, private val element: Element, private val name: String) : XmlElement(file) {
  val value: String get() = element.getAttribute(name)
  /**
   * Always uses double quotes, while the IDE keeps the quotes written in the source.
   */
  override val text get() = "\"$value\""
  override fun toString() = "$name=$text"
}
