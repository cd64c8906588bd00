// Stand-in for the IDE's CodeStyle.
package com.intellij.application.options

import com.intellij.psi.PsiFile

class CodeStyle {
  fun getRightMargin(language: String) = 120
  companion object { fun getSettings(file: PsiFile) = CodeStyle() }
}
