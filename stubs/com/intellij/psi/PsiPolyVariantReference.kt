// Stand-in for the IDE's PsiPolyVariantReference.
package com.intellij.psi

interface PsiPolyVariantReference : PsiReference {
  fun multiResolve(incompleteCode: Boolean): Array<ResolveResult>
}
