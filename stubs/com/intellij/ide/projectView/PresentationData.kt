// Stand-in for the IDE's PresentationData.
package com.intellij.ide.projectView

import com.intellij.ui.SimpleTextAttributes
import javax.swing.Icon

class PresentationData {
  val coloredText = ArrayList<Pair<String?, SimpleTextAttributes>>()
  var icon: Icon? = null
  var tooltip: String? = null
  fun addText(text: String?, attributes: SimpleTextAttributes) {
    coloredText += text to attributes
  }
}
