// Stand-in for the IDE's SmartList.
package com.intellij.util

class SmartList<E> : ArrayList<E>()
