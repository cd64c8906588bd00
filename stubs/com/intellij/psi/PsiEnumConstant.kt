// Stand-in for the IDE's PsiEnumConstant.
package com.intellij.psi

import javax.lang.model.element.Element

class PsiEnumConstant(facade: JavaPsiFacade, element: Element) : PsiField(facade, element)
