// Stand-in for the IDE's Attribute.
package com.intellij.util.xml

annotation class Attribute(val value: String)
