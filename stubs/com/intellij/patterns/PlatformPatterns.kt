// Stand-in for the IDE's PlatformPatterns.
package com.intellij.patterns

object PlatformPatterns {
  @JvmStatic fun <T> psiElement(aClass: Class<T>) = ElementPattern<T> { aClass.isInstance(it) }
}
