// Stand-in for the IDE's Comparing.
package com.intellij.openapi.util

object Comparing {
  @JvmStatic fun <T : Comparable<T>> compare(o1: T?, o2: T?) = compareValues(o1, o2)
}
