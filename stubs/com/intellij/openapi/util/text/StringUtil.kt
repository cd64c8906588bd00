// Stand-in for the IDE's StringUtil.
package com.intellij.openapi.util.text

object StringUtil {
  fun shortenTextWithEllipsis(text: String, maxLength: Int, suffixLength: Int) =
    if (text.length <= maxLength) text else text.take(maxLength - 1 - suffixLength) + "\u2026" + text.takeLast(suffixLength)
}
