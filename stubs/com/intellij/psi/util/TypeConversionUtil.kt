// Stand-in for the IDE's TypeConversionUtil.
package com.intellij.psi.util

import com.intellij.psi.PsiType

object TypeConversionUtil {
  private val WRAPPERS = mapOf("Boolean" to "boolean", "Character" to "char", "Byte" to "byte", "Short" to "short",
                               "Integer" to "int", "Long" to "long", "Float" to "float", "Double" to "double")
    .mapKeys { "java.lang." + it.key }

  private fun unboxed(type: PsiType) = WRAPPERS[type.canonicalText] ?: type.canonicalText

  @JvmStatic
  fun isBooleanType(type: PsiType) = unboxed(type) == "boolean"

  @JvmStatic
  fun isNumericType(type: PsiType) = isPrimitive(unboxed(type)) && unboxed(type) != "boolean" && unboxed(type) != "char"

  @JvmStatic
  fun isPrimitive(typeName: String) = typeName in WRAPPERS.values

  @JvmStatic
  fun isPrimitiveWrapper(typeName: String) = typeName in WRAPPERS
}
