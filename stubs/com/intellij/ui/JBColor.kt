// Stand-in for the IDE's JBColor.
package com.intellij.ui

import java.awt.Color

object JBColor {
  @JvmField val RED: Color = Color.RED
}
