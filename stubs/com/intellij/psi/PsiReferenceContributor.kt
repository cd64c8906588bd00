// Stand-in for the IDE's PsiReferenceContributor.
package com.intellij.psi

abstract class PsiReferenceContributor {
  abstract fun registerReferenceProviders(registrar: PsiReferenceRegistrar)
}
