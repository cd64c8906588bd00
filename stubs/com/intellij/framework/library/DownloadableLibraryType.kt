// Stand-in for the IDE's DownloadableLibraryType.
package com.intellij.framework.library

import org.w3c.dom.Element
import java.net.URL
import java.nio.file.Path
import java.util.zip.ZipFile
import javax.swing.Icon
import javax.xml.parsers.DocumentBuilderFactory

abstract class DownloadableLibraryType(val libraryCategoryName: String, libraryTypeId: String, groupId: String, icon: Icon,
                                       private vararg val localUrls: URL) {
  abstract fun getDetectionClassNames(): Array<String>
  val versions get() = localUrls.flatMap { url ->
    val tags = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(url.openStream()).getElementsByTagName("version")
    (0 until tags.length).map { (tags.item(it) as Element).getAttribute("name") }
  }
  fun detect(jar: Path) = ZipFile(jar.toFile()).use { zip -> getDetectionClassNames().all { zip.getEntry(it.replace('.', '/') + ".class") != null } }
}
