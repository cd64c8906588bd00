// Stand-in for the IDE's UAST utilities.
@file:JvmName("UastUtils")

package org.jetbrains.uast

import com.intellij.psi.*
import org.jetbrains.uast.expressions.UInjectionHost

fun <T> PsiElement?.toUElement(cls: Class<T>): T? =
  if (this is PsiLiteralExpression && cls == UInjectionHost::class.java) cls.cast(UInjectionHost { this }) else null

/** The annotation whose attribute value is [host], with the attribute's name ("value" when it is not named). */
fun getContainingUAnnotationEntry(host: UInjectionHost?): Pair<UAnnotation, String>? {
  val literal = host?.sourcePsi ?: return null
  val parent = literal.parent
  val annotation = parent as? PsiAnnotation ?: parent?.parent as? PsiAnnotation ?: return null
  val name = if (annotation === parent) null else parent!!.children.first().takeIf { it !== literal }?.text
  return UAnnotation { annotation.resolveAnnotationType() } to (name ?: "value")
}
