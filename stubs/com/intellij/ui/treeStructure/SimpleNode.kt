// Stand-in for the IDE's SimpleNode.
package com.intellij.ui.treeStructure

import com.intellij.ide.projectView.PresentationData
import com.intellij.ui.SimpleTextAttributes

/**
 * Drops the parent argument, which the IDE's SimpleNode keeps and returns from getParent.
 */
abstract class SimpleNode protected constructor(parent: SimpleNode?) {
  private var presentation = PresentationData()
  abstract fun getChildren(): Array<SimpleNode>
  fun getPresentation(): PresentationData {
    presentation = PresentationData()
    doUpdate()
    update(presentation)
    return presentation
  }
  protected open fun doUpdate() {}
  protected open fun update(presentation: PresentationData) {}
  protected fun clearColoredText() = presentation.coloredText.clear()
  protected fun getPlainAttributes() = SimpleTextAttributes.REGULAR_ATTRIBUTES
  protected fun getErrorAttributes() = SimpleTextAttributes.ERROR_ATTRIBUTES
}
