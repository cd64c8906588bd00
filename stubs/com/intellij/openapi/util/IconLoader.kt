// Stand-in for the IDE's IconLoader.
package com.intellij.openapi.util

import javax.swing.*

object IconLoader {
  @JvmStatic fun getIcon(path: String, aClass: Class<*>): Icon = ImageIcon(aClass.getResource(path), path)
}
