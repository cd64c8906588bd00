// Stand-in for the IDE's Convert.
package com.intellij.util.xml

import kotlin.reflect.KClass

annotation class Convert(val value: KClass<out ResolvingConverter<*>>)
