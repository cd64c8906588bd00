// Stand-in for the IDE's GenericAttributeValue.
package com.intellij.util.xml

import com.intellij.psi.xml.XmlAttributeValue

interface GenericAttributeValue<T> : GenericDomValue<T> {
  val xmlAttributeValue: XmlAttributeValue?
}
