// Stand-in for the IDE's ToolWindow.
package com.intellij.openapi.wm

import com.intellij.ui.treeStructure.SimpleNode

class ToolWindow {
  val roots = ArrayList<SimpleNode>()
}
