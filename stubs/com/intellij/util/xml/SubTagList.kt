// Stand-in for the IDE's SubTagList.
package com.intellij.util.xml

annotation class SubTagList(val value: String)
