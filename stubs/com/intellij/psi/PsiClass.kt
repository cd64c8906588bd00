// Stand-in for the IDE's PsiClass.
package com.intellij.psi

import javax.lang.model.element.*
import javax.lang.model.type.DeclaredType
import javax.lang.model.util.ElementFilter

class PsiClass(facade: JavaPsiFacade, element: Element) : PsiMember(facade, element) {
  private val type get() = modelElement as TypeElement
  val qualifiedName get() = type.qualifiedName.toString()
  val isAnnotationType get() = modelElement.kind == ElementKind.ANNOTATION_TYPE
  val isEnum get() = modelElement.kind == ElementKind.ENUM
  /**
   * Constructors are left out because methodsIn skips them, while the IDE's PsiClass lists its
   * constructors among its methods.
   */
  val methods get() = methods(modelElement.enclosedElements)
  fun findMethodsByName(name: String, checkBases: Boolean) =
    methods(if (checkBases) facade.task.elements.getAllMembers(type) else modelElement.enclosedElements).filter { it.name == name }.toTypedArray()
  private fun methods(members: List<Element>) = ElementFilter.methodsIn(members).map { facade.wrap(it) as PsiMethod }.toTypedArray()
  val fields get() = ElementFilter.fieldsIn(modelElement.enclosedElements).map { facade.wrap(it) as PsiField }.toTypedArray()
  val superTypes get() = (type.interfaces + type.superclass).filterIsInstance<DeclaredType>().map { PsiClassType(facade, it) }.toTypedArray()
  /** Every inheritor counts, as with [checkDeep]. */
  fun isInheritor(baseClass: PsiClass, checkDeep: Boolean) = facade.task.types.let {
    this != baseClass && it.isSubtype(it.erasure(modelElement.asType()), it.erasure(baseClass.modelElement.asType()))
  }
}
