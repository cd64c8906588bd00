// Stand-in for the IDE's Query.
package com.intellij.util

fun interface Query<T> {
  fun findAll(): Collection<T>
}
