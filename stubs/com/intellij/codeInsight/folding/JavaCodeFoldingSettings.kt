// Stand-in for the IDE's JavaCodeFoldingSettings.
package com.intellij.codeInsight.folding

class JavaCodeFoldingSettings {
  val isCollapseI18nMessages = true
  companion object { fun getInstance() = JavaCodeFoldingSettings() }
}
