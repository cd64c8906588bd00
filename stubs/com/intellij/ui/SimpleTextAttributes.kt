// Stand-in for the IDE's SimpleTextAttributes.
package com.intellij.ui

import java.awt.Color

/**
 * Ignores style and color, while the IDE's class keeps both.
 */
class SimpleTextAttributes(style: Int, fgColor: Color?) {
  companion object {
    const val STYLE_PLAIN = 0
    const val STYLE_BOLD = 1
    const val STYLE_ITALIC = 2
    @JvmField val REGULAR_ATTRIBUTES = SimpleTextAttributes(STYLE_PLAIN, null)
    @JvmField val ERROR_ATTRIBUTES = SimpleTextAttributes(STYLE_PLAIN, Color.RED)
    @JvmField val GRAY_ITALIC_ATTRIBUTES = SimpleTextAttributes(STYLE_ITALIC, Color.GRAY)
  }
}
