// Stand-in for the IDE's PsiArrayType.
package com.intellij.psi

import javax.lang.model.type.*

class PsiArrayType internal constructor(facade: JavaPsiFacade, type: TypeMirror) : PsiType(facade, type) {
  val componentType get() = of(facade, (type as ArrayType).componentType)
}
