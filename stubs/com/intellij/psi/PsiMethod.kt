// Stand-in for the IDE's PsiMethod.
package com.intellij.psi

import javax.lang.model.element.*

open class PsiMethod(facade: JavaPsiFacade, element: Element) : PsiMember(facade, element) {
  // For a constructor this gives the void type, where the IDE's PsiMethod gives null.
  val returnType get() = PsiType.of(facade, (modelElement as ExecutableElement).returnType)
}
