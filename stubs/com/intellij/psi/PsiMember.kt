// Stand-in for the IDE's PsiMember.
package com.intellij.psi

import javax.lang.model.element.*

open class PsiMember(protected val facade: JavaPsiFacade, val modelElement: Element) : PsiElement(null, null) {
  val name get() = modelElement.simpleName.toString()
  fun hasAnnotation(qualifiedName: String) =
    modelElement.annotationMirrors.any { (it.annotationType.asElement() as TypeElement).qualifiedName.contentEquals(qualifiedName) }
  override val project get() = facade.project
  override val containingFile get() = facade.getContainingFile(modelElement)
  // Javac's element string here, not the source text the IDE gives.
  override val text get() = modelElement.toString()
  override fun toString() = javaClass.simpleName + ":" + name
}
