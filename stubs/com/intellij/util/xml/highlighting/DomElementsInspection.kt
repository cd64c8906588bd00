// Stand-in for the IDE's DomElementsInspection.
package com.intellij.util.xml.highlighting

import com.intellij.psi.xml.XmlFile
import com.intellij.util.xml.*

abstract class DomElementsInspection<T : DomElement> protected constructor(private val domClass: Class<T>) {
  protected abstract fun checkDomElement(element: DomElement, holder: DomElementAnnotationHolder)
  fun checkFile(file: XmlFile): List<DomElementAnnotationHolder.Problem> {
    val holder = DomElementAnnotationHolder()
    DomManager.getDomManager(file.project).getFileElement(file, domClass)?.let { visit(it.getRootElement(), holder) }
    return holder.problems
  }
  private fun visit(element: DomElement, holder: DomElementAnnotationHolder) {
    checkDomElement(element, holder)
    for (method in element.javaClass.interfaces[0].methods.sortedBy { it.name }) {
      // Attribute values are checked even where the XML lacks the attribute, while the IDE visits
      // only children present in the XML.
      if (method.isAnnotationPresent(Attribute::class.java) || method.isAnnotationPresent(SubTagList::class.java)) {
        when (val children = method.invoke(element)) {
          is List<*> -> children.forEach { visit(it as DomElement, holder) }
          else -> visit(children as DomElement, holder)
        }
      }
    }
  }
}
