// Stand-in for the IDE's GenericDomValue.
package com.intellij.util.xml

interface GenericDomValue<T> : DomElement {
  val value: T?
  var stringValue: String?
  val converter: ResolvingConverter<T>?
}
