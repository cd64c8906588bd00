// Stand-in for the IDE's JavaClassReferenceProvider.
package com.intellij.psi.impl.source.resolve.reference.impl.providers

import com.intellij.openapi.project.Project
import com.intellij.psi.*
import com.intellij.psi.search.GlobalSearchScope
import com.intellij.psi.xml.*

open class JavaClassReferenceProvider : PsiReferenceProvider() {
  var soft = false
  open fun getScope(project: Project): GlobalSearchScope? = GlobalSearchScope.allScope(project)
  override fun getReferencesByElement(element: PsiElement): Array<PsiReference> {
    val name = if (element is XmlTag) element.trimmedText else (element as XmlAttributeValue).value
    // One reference for the whole name; the IDE makes one per dotted part.
    return arrayOf(object : PsiReferenceBase<PsiElement>(element, soft) {
      override fun resolve() = JavaPsiFacade.getInstance(element.project).findClass(name, getScope(element.project))
    })
  }
}
