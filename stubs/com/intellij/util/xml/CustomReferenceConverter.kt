// Stand-in for the IDE's CustomReferenceConverter.
package com.intellij.util.xml

import com.intellij.psi.*

interface CustomReferenceConverter<T> {
  fun createReferences(value: GenericDomValue<T>, element: PsiElement, context: ConvertContext): Array<PsiReference>
}
