// Stand-in for the IDE's Project: a folder and its library jars; it keeps its services.
package com.intellij.openapi.project

import java.nio.file.Path

class Project(base: Path, val libraries: List<Path>) {
  val basePath = base.toAbsolutePath().normalize().toString()
  private val services = HashMap<Class<*>, Any>()
  fun <T : Any> getService(serviceClass: Class<T>): T =
    serviceClass.cast(services.getOrPut(serviceClass) { serviceClass.getConstructor(Project::class.java).newInstance(this) })
}
