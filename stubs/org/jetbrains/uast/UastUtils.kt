// Stand-in for the IDE's UAST utilities.
@file:JvmName("UastUtils")

package org.jetbrains.uast

import com.intellij.psi.*
import org.jetbrains.uast.expressions.UInjectionHost

fun <T> PsiElement?.toUElement(cls: Class<T>): T? =
  if (this is PsiLiteralExpression && cls == UInjectionHost::class.java) cls.cast(UInjectionHost { this }) else null

/** The annotation whose attribute value is [host], and the attribute's name. */
fun getContainingUAnnotationEntry(host: UInjectionHost?): Pair<UAnnotation, String>? {
  val literal = host?.sourcePsi ?: return null
  val pair = literal.parent ?: return null
  val annotation = pair as? PsiAnnotation ?: pair.parent as? PsiAnnotation ?: return null
  val name = pair.children.first().takeIf { annotation !== pair && it !== literal }?.text ?: "value"
  return UAnnotation { annotation.resolveAnnotationType() } to name
}
