// Stand-in for the IDE's PsiType.
package com.intellij.psi

import javax.lang.model.type.*

open class PsiType internal constructor(protected val facade: JavaPsiFacade, protected val type: TypeMirror) {
  val canonicalText get() = type.toString()
  companion object {
    // A type variable becomes a plain PsiType here, where the IDE gives it a PsiClassType.
    internal fun of(facade: JavaPsiFacade, type: TypeMirror) = when (type.kind) {
      TypeKind.ARRAY -> PsiArrayType(facade, type)
      TypeKind.DECLARED -> PsiClassType(facade, type)
      else -> PsiType(facade, type)
    }
  }
}
