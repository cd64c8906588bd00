// Stand-in for the IDE's DomFileElement.
package com.intellij.util.xml

fun interface DomFileElement<T : DomElement> {
  fun getRootElement(): T
}
