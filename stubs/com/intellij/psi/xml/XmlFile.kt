// Stand-in for the IDE's XmlFile: read by the JDK's XML parser.
package com.intellij.psi.xml

import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.*
import org.w3c.dom.Node
import java.io.StringWriter
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.*
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult

class XmlFile(manager: PsiManager, file: VirtualFile) : PsiFile(manager, file) {
  private val dom = runCatching { DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file.toNioPath().toFile()) }.getOrNull()
  val document get() = dom?.let { XmlDocument { XmlTag(this, it.documentElement) } }
  /**
   * The text is re-serialized from the parsed DOM, while the IDE gives the file's exact
   * characters.
   */
  override val text get() = dom?.let { toText(it) } ?: super.text
  companion object {
    internal fun toText(node: Node) = StringWriter().also {
      val transformer = TransformerFactory.newInstance().newTransformer()
      transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes")
      transformer.transform(DOMSource(node), StreamResult(it))
    }.toString()
  }
}
