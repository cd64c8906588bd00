// Stand-in for the IDE's PropertiesImplUtil.
package com.intellij.lang.properties

import com.intellij.openapi.project.Project
import com.intellij.openapi.roots.ProjectRootManager
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.PsiManager
import java.nio.file.Files
import java.util.Properties
import kotlin.streams.toList

object PropertiesImplUtil {
  /**
   * Only .properties files under the src root are read here, parsed by java.util.Properties; the
   * IDE searches its key index.
   */
  @JvmStatic fun findPropertiesByKey(project: Project, key: String) = ProjectRootManager.getInstance(project).contentSourceRoots.flatMap { root ->
    Files.walk(root.toNioPath()).use { s -> s.filter { it.toString().endsWith(".properties") }.sorted().toList() }.mapNotNull {
      val file = PsiManager.getInstance(project).findFile(VirtualFile(it))!!
      Properties().apply { load(file.text.reader()) }.getProperty(key)?.let { value -> IProperty(file, value) }
    }
  }
}
