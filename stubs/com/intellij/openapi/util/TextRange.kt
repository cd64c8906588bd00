// Stand-in for the IDE's TextRange.
package com.intellij.openapi.util

/**
 * No check that start is not after end, unlike the IDE's.
 */
class TextRange(val startOffset: Int, val endOffset: Int) {
  fun substring(text: String) = text.substring(startOffset, endOffset)
  fun shiftRight(delta: Int) = TextRange(startOffset + delta, endOffset + delta)
  override fun toString() = "($startOffset,$endOffset)"
  companion object {
    @JvmStatic fun from(offset: Int, length: Int) = TextRange(offset, offset + length)
  }
}
