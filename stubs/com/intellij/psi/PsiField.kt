// Stand-in for the IDE's PsiField.
package com.intellij.psi

import javax.lang.model.element.Element

open class PsiField(facade: JavaPsiFacade, element: Element) : PsiMember(facade, element)
