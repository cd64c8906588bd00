// Stand-in for the IDE's SortedList.
package com.intellij.util.containers

/**
 * The inherited addAll appends without sorting, while the IDE's list keeps every element sorted.
 */
class SortedList<E>(private val comparator: Comparator<in E>) : ArrayList<E>() {
  override fun add(element: E): Boolean {
    super.add(indexOfFirst { comparator.compare(it, element) > 0 }.takeIf { it >= 0 } ?: size, element)
    return true
  }
}
