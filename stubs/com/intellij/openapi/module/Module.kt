// Stand-in for the IDE's Module.
package com.intellij.openapi.module

import com.intellij.openapi.project.Project
import java.nio.file.Path

class Module internal constructor(val project: Project) {
  val name: String get() = Path.of(project.basePath).fileName.toString()
}
