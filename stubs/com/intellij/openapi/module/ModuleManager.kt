// Stand-in for the IDE's ModuleManager.
package com.intellij.openapi.module

import com.intellij.openapi.project.Project

class ModuleManager(project: Project) {
  /**
   * Always exactly one module here.
   */
  val modules = arrayOf(Module(project))
  companion object { @JvmStatic fun getInstance(project: Project): ModuleManager = project.getService(ModuleManager::class.java) }
}
