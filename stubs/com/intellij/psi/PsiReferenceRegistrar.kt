// Stand-in for the IDE's PsiReferenceRegistrar.
package com.intellij.psi

import com.intellij.openapi.project.Project
import com.intellij.patterns.ElementPattern

class PsiReferenceRegistrar(project: Project) {
  private val providers = ArrayList<Pair<ElementPattern<*>, PsiReferenceProvider>>()
  fun registerReferenceProvider(pattern: ElementPattern<out PsiElement>, provider: PsiReferenceProvider) {
    providers += pattern to provider
  }
  internal fun getReferences(element: PsiElement) =
    providers.filter { it.first.accepts(element) }.flatMap { it.second.getReferencesByElement(element).asList() }.toTypedArray()
}
