/*
 * Folds bean validation message references in the "message" attribute of bean validation
 * annotations, showing the text of the property they resolve to. buildFoldRegions walks the PSI
 * tree and makes a descriptor for each string host under such an attribute. getPlaceholderText
 * resolves the same reference to an IProperty and shows its unescaped value, shortened to half the
 * right margin. Each descriptor depends on the property's file. Folding happens only when bean
 * validation is available, i18n message collapsing is enabled, and the pass is not quick.
 */
package com.intellij.beanValidation.references

import com.intellij.application.options.CodeStyle
import com.intellij.beanValidation.utils.BVUtils
import com.intellij.codeInsight.folding.JavaCodeFoldingSettings
import com.intellij.lang.ASTNode
import com.intellij.lang.folding.FoldingBuilderEx
import com.intellij.lang.folding.FoldingDescriptor
import com.intellij.lang.properties.IProperty
import com.intellij.openapi.editor.Document
import com.intellij.openapi.util.TextRange
import com.intellij.openapi.util.text.StringUtil
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile
import com.intellij.psi.PsiRecursiveElementVisitor
import com.intellij.util.SmartList
import com.intellij.util.containers.ContainerUtil
import org.jetbrains.uast.expressions.UInjectionHost
import org.jetbrains.uast.getContainingUAnnotationEntry
import org.jetbrains.uast.toUElement

class BvMessageReferenceFoldingBuilder : FoldingBuilderEx() {

  override fun getPlaceholderText(node: ASTNode): String? {
    val element: PsiElement = node.psi
    val text = (resolveProperty(element) as? IProperty)?.unescapedValue ?: return null

    // A value of only whitespace or control characters shows "<empty>" instead of a blank
    // placeholder.
    if (text.trim { it <= ' ' }.isEmpty()) return "<empty>"

    val file = element.containingFile ?: return text

    // The limit is half the right margin, so with a margin of 120, text longer than 60 characters
    // is cut with an ellipsis at its end.
    return StringUtil.shortenTextWithEllipsis(text, getPlaceholderTextMaxLength(file), 0)
  }

  override fun isCollapsedByDefault(node: ASTNode): Boolean = true

  override fun buildFoldRegions(root: PsiElement, document: Document, quick: Boolean): Array<FoldingDescriptor> {
    // Quick passes return no regions, so references are resolved only in full passes.
    if (quick) return FoldingDescriptor.EMPTY_ARRAY
    if (!BVUtils.isBeanValidationAvailable(root.project)) return FoldingDescriptor.EMPTY_ARRAY
    if (!JavaCodeFoldingSettings.getInstance().isCollapseI18nMessages) {
      return FoldingDescriptor.EMPTY_ARRAY
    }

    val descriptors: MutableList<FoldingDescriptor> = SmartList()

    root.accept(object : PsiRecursiveElementVisitor() {
      override fun visitElement(element: PsiElement) {
        val injectionHost = element.toUElement(UInjectionHost::class.java)
        val descriptorCreated = getContainingUAnnotationEntry(injectionHost)
          ?.let { (uAnnotation, attributeName) ->
            attributeName == "message" && BVUtils.isBeanValidationAnnotation(uAnnotation) &&
            (injectionHost?.sourcePsi?.let(::createDescriptor)?.let(descriptors::add) ?: false)
          } ?: false

        // Once an element gets a descriptor, its children are not visited, so no nested fold is
        // made inside it; otherwise the walk goes on.
        if (!descriptorCreated) super.visitElement(element)
      }
    })

    return descriptors.toTypedArray()
  }

  private fun getRangeForFolding(element: PsiElement, reference: BvMessageReference): TextRange {
    val refRange = reference.rangeInElement

    val text = element.text

    // For a reference text "a.b", the code searches for "{a.b}" in the element text so the braces
    // fold too. It falls back to the bare reference range if that text is absent. Either range is
    // then shifted to document offsets.
    val wrappedRefText = "{" + refRange.substring(text) + "}"
    val index = text.indexOf(wrappedRefText, 0)

    val range = if (index != -1) {
      TextRange.from(index, wrappedRefText.length)
    }
    else refRange

    return range.shiftRight(element.textRange.startOffset)
  }

  private fun getElementWithReference(element: PsiElement?): Pair<PsiElement, BvMessageReference>? {
    fun getPlaceholderPair(element: PsiElement?): Pair<PsiElement, BvMessageReference>? =
      element?.let { el -> getBvMessageReference(el)?.let { el to it } }

    if (element == null) return null

    // The reference may be on the element itself or on its parent; the element is tried first.
    return getPlaceholderPair(element)
           ?: getPlaceholderPair(element.parent)
  }

  private fun resolveProperty(element: PsiElement?): PsiElement? =
    resolveProperty(getElementWithReference(element)?.second)

  private fun resolveProperty(placeholderReference: BvMessageReference?): PsiElement? =
    placeholderReference?.multiResolve(false)?.firstOrNull()?.element

  private fun getPlaceholderTextMaxLength(psiFile: PsiFile): Int {
    return CodeStyle.getSettings(psiFile).getRightMargin(psiFile.language) / 2
  }

  private fun getBvMessageReference(element: PsiElement): BvMessageReference? =
    element.references.filterIsInstance<BvMessageReference>().firstOrNull()

  private fun createDescriptor(element: PsiElement): FoldingDescriptor? {
    val (referenceOwner, reference) = getElementWithReference(element) ?: return null

    // Flags the owner with the key from BvMessageGotoDeclarationHandler as a side effect of
    // building folds.
    referenceOwner.putUserData(BvMessageGotoDeclarationHandler.BV_MESSAGE_REFERENCE_VALUE, true)
    val rangeForFolding = getRangeForFolding(referenceOwner, reference)

    return object : FoldingDescriptor(referenceOwner, rangeForFolding) {
      override fun getDependencies(): MutableSet<Any> {
        // The fold depends on the resolved property's file. If nothing resolves, it falls back to
        // the default dependencies.
        val property = resolveProperty(reference)

        return (property?.let { ContainerUtil.createMaybeSingletonSet(it.containingFile) }
                ?: super.getDependencies())
      }
    }
  }
}
