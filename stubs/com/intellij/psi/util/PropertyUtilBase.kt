// Stand-in for the IDE's PropertyUtilBase.
package com.intellij.psi.util

import com.intellij.psi.PsiMethod
import java.beans.Introspector
import javax.lang.model.element.ExecutableElement

object PropertyUtilBase {
  @JvmStatic
  fun isSimplePropertyGetter(method: PsiMethod): Boolean {
    val type = method.returnType.canonicalText
    return (method.modelElement as ExecutableElement).parameters.isEmpty() && type != "void" && getPropertyName(method) != null &&
           (!method.name.startsWith("is") || type == "boolean")
  }

  @JvmStatic
  fun getPropertyName(method: PsiMethod) = getPropertyName(method.name)

  @JvmStatic
  fun getPropertyName(methodName: String) = listOf("get", "is").firstOrNull {
    methodName.length > it.length && methodName.startsWith(it) && methodName[it.length].isUpperCase()
  }?.let { Introspector.decapitalize(methodName.substring(it.length)) }
}
