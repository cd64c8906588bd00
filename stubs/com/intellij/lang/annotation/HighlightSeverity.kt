// Stand-in for the IDE's HighlightSeverity.
package com.intellij.lang.annotation

enum class HighlightSeverity { ERROR }
