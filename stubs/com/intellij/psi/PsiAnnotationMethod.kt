// Stand-in for the IDE's PsiAnnotationMethod.
package com.intellij.psi

import javax.lang.model.element.*

class PsiAnnotationMethod(facade: JavaPsiFacade, element: Element) : PsiMethod(facade, element) {
  // Gives the model's AnnotationValue, not the IDE's PsiAnnotationMemberValue.
  val defaultValue get() = (modelElement as ExecutableElement).defaultValue
}
