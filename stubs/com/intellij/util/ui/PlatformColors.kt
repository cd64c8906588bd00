// Stand-in for the IDE's PlatformColors.
package com.intellij.util.ui

import java.awt.Color

object PlatformColors {
  @JvmField val BLUE: Color = Color.BLUE
}
