// Stand-in for the IDE's FrameworkGroup.
package com.intellij.framework

open class FrameworkGroup<T>(val presentableName: String)
