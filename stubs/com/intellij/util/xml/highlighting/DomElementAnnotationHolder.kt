// Stand-in for the IDE's DomElementAnnotationHolder.
package com.intellij.util.xml.highlighting

import com.intellij.codeInspection.LocalQuickFix
import com.intellij.lang.annotation.HighlightSeverity
import com.intellij.util.xml.DomElement

class DomElementAnnotationHolder {
  class Problem(val element: DomElement, val severity: HighlightSeverity, val message: String, val fixes: List<LocalQuickFix>)
  val problems = ArrayList<Problem>()
  fun createProblem(element: DomElement, severity: HighlightSeverity, message: String, vararg fixes: LocalQuickFix) =
    Problem(element, severity, message, fixes.asList()).also { problems += it }
}
