// Stand-in for the IDE's PsiClassType.
package com.intellij.psi

import javax.lang.model.type.*

class PsiClassType internal constructor(facade: JavaPsiFacade, type: TypeMirror) : PsiType(facade, type) {
  fun resolve() = facade.wrap((type as DeclaredType).asElement()) as PsiClass?
  val parameters get() = (type as DeclaredType).typeArguments.map { of(facade, it) }.toTypedArray()
}
