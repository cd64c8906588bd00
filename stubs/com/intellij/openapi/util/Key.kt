// Stand-in for the IDE's Key.
package com.intellij.openapi.util

class Key<T> private constructor() {
  companion object { @JvmStatic fun <T> create(name: String) = Key<T>() }
}
