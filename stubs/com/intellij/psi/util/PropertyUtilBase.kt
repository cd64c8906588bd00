// Stand-in for the IDE's PropertyUtilBase.
package com.intellij.psi.util

import com.intellij.psi.PsiMethod
import java.beans.Introspector
import javax.lang.model.element.ExecutableElement

object PropertyUtilBase {
  @JvmStatic fun isSimplePropertyGetter(method: PsiMethod) = (method.modelElement as ExecutableElement).parameters.isEmpty() &&
    method.returnType.canonicalText.let { it != "void" && getPropertyName(method) != null && (it == "boolean" || !method.name.startsWith("is")) }
  @JvmStatic fun getPropertyName(method: PsiMethod) = getPropertyName(method.name)
  @JvmStatic fun getPropertyName(methodName: String) = Regex("(get|is)(\\p{Lu}.*)").matchEntire(methodName)?.let { Introspector.decapitalize(it.groupValues[2]) }
}
