// Stand-in for the IDE's TypeConversionUtil: char is a character, not a number.
package com.intellij.psi.util

import com.intellij.psi.PsiType

object TypeConversionUtil {
  private val WRAPPERS = "Boolean:boolean Character:char Byte:byte Short:short Integer:int Long:long Float:float Double:double".split(' ')
    .associate { "java.lang." + it.substringBefore(':') to it.substringAfter(':') }
  private fun unboxed(type: PsiType) = WRAPPERS[type.canonicalText] ?: type.canonicalText
  @JvmStatic fun isBooleanType(type: PsiType) = unboxed(type) == "boolean"
  @JvmStatic fun isNumericType(type: PsiType) = unboxed(type).let { isPrimitive(it) && it != "boolean" && it != "char" }
  @JvmStatic fun isPrimitive(typeName: String) = typeName in WRAPPERS.values
  @JvmStatic fun isPrimitiveWrapper(typeName: String) = typeName in WRAPPERS
}
