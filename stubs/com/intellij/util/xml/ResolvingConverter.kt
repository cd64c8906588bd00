// Stand-in for the IDE's ResolvingConverter.
package com.intellij.util.xml

import com.intellij.psi.PsiElement

abstract class ResolvingConverter<T> {
  abstract fun getVariants(context: ConvertContext): Collection<@JvmWildcard T>
  abstract fun fromString(s: String?, context: ConvertContext): T?
  abstract fun toString(t: T?, context: ConvertContext): String?
  open fun resolve(o: T?, context: ConvertContext) = o as? PsiElement
  open fun handleElementRename(genericValue: GenericDomValue<T>, context: ConvertContext, newElementName: String?) {
    genericValue.stringValue = newElementName
  }
  open fun getErrorMessage(s: String?, context: ConvertContext) = "Cannot resolve '$s'"
}
