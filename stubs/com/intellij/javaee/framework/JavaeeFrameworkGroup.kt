// Stand-in for the IDE's JavaeeFrameworkGroup.
package com.intellij.javaee.framework

import com.intellij.framework.FrameworkGroup

object JavaeeFrameworkGroup : FrameworkGroup<Any>("Java EE")
