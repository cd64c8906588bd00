// Stand-in for the IDE's UIUtil.
package com.intellij.util.ui

import java.awt.Color

object UIUtil {
  @JvmStatic fun getLabelForeground(): Color = Color.BLACK
}
