// Stand-in for the IDE's PsiReferenceProvider.
package com.intellij.psi

abstract class PsiReferenceProvider {
  abstract fun getReferencesByElement(element: PsiElement): Array<PsiReference>
}
