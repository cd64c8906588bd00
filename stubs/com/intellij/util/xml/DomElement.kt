// Stand-in for the IDE's DomElement.
package com.intellij.util.xml

import com.intellij.openapi.module.Module
import com.intellij.psi.xml.XmlElement

/**
 * module is non-null here, while in the IDE it can be null.
 */
interface DomElement {
  val parent: DomElement?
  fun <T : DomElement> getParentOfType(requiredClass: Class<T>, strict: Boolean): T?
  val module: Module
  val xmlElement: XmlElement?
}
