// The start: does the host IDE's part. It opens a project folder with its library jars, creates the extensions that
// META-INF/plugin.xml names, and prints for each job its input and what the plugin computed.
package example

import com.intellij.beanValidation.model.xml.*
import com.intellij.framework.library.*
import com.intellij.lang.folding.FoldingBuilderEx
import com.intellij.openapi.editor.Document
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.openapi.wm.*
import com.intellij.openapi.wm.ext.LibrarySearchHelper
import com.intellij.psi.*
import com.intellij.psi.xml.XmlFile
import com.intellij.ui.treeStructure.SimpleNode
import com.intellij.util.xml.*
import com.intellij.util.xml.highlighting.*
import org.w3c.dom.Element
import java.nio.file.*
import javax.xml.parsers.DocumentBuilderFactory
import kotlin.io.path.extension

class Start(folder: Path, libraries: List<Path>) {
  val project = Project(folder, libraries)
  val extensions = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(javaClass.getResourceAsStream("/META-INF/plugin.xml"))
    .getElementsByTagName("*").let { tags -> (0 until tags.length).map { tags.item(it) as Element } }.flatMap { tag ->
      listOf("implementation", "implementationClass", "factoryClass", "librarySearchClass").filter { tag.hasAttribute(it) }
        .map { Class.forName(tag.getAttribute(it)).getDeclaredConstructor().apply { isAccessible = true }.newInstance() }
    }

  init {
    extension<PsiReferenceContributor>().registerReferenceProviders(project.getService(PsiReferenceRegistrar::class.java))
  }

  inline fun <reified T> extension() = extensions.filterIsInstance<T>().first()

  fun file(path: String) = PsiManager.getInstance(project).findFile(VirtualFile(Path.of(project.basePath, "src", path)))!!

  fun text(node: SimpleNode) = node.getPresentation().coloredText.joinToString("") { it.first.toString() }

  private fun printTree(node: SimpleNode, indent: String) {
    println(indent + text(node) + (node.getPresentation().icon?.let { "  [$it]" } ?: ""))
    node.getChildren().forEach { printTree(it, "$indent  ") }
  }

  /** Each DOM value with what it resolves to, its references and its completion variants. */
  private fun printValues(file: XmlFile, domClass: Class<out DomElement>) = @Suppress("UNCHECKED_CAST")
  object : DomElementsInspection<DomElement>(domClass as Class<DomElement>) {
    override fun checkDomElement(element: DomElement, holder: DomElementAnnotationHolder) {
      val value = element as? GenericDomValue<Any> ?: return
      val context = DomManager.getDomManager(project).createConvertContext(value)
      val references = (value.converter as? CustomReferenceConverter<Any>)?.createReferences(value, value.xmlElement!!, context)
      if (!value.stringValue.isNullOrEmpty()) println("  ${value.xmlElement} -> ${value.value}; references ${references?.map { it.resolve() }}; " +
                                                      "variants ${value.converter?.getVariants(context)}")
    }
  }.checkFile(file)

  fun run() {
    val framework = extension<LibraryBasedFrameworkType>()
    println("J9 framework ${framework.id} '${framework.getPresentableName()}' in ${framework.getParentGroup()?.presentableName}, " +
            "library type ${framework.libraryTypeClass.simpleName}")
    val library = extensions.filterIsInstance<DownloadableLibraryType>().first { framework.libraryTypeClass.isInstance(it) }
    println("J10 library '${library.libraryCategoryName}', versions ${library.versions}")
    project.libraries.forEach { println("J10 ${it.fileName} detected: ${library.detect(it)}") }
    val offered = extension<LibrarySearchHelper>().isLibraryExists(project)
    println("J11 tool window offered: $offered")
    if (offered) {
      val toolWindow = ToolWindow()
      extension<ToolWindowFactory>().createToolWindowContent(project, toolWindow)
      toolWindow.roots.forEach { printTree(it, "J12 ") }
    }
    val inspection = extension<DomElementsInspection<*>>()
    val folding = extension<FoldingBuilderEx>()
    for (path in Files.walk(Path.of(project.basePath, "src")).sorted().toList()) {
      val file = PsiManager.getInstance(project).findFile(VirtualFile(path))
      if (file is XmlFile) {
        println("J3-J7 DOM values of ${file.name}:")
        printValues(file, ConstraintMappings::class.java)
        printValues(file, ValidationConfig::class.java)
        val problems = inspection.checkFile(file)
        problems.forEach { println("J1 ${it.severity} on ${it.element.xmlElement}: ${it.message}; fix: ${it.fixes.map { fix -> fix.familyName }}") }
        if (problems.isEmpty()) continue
        problems.forEach { problem -> problem.fixes.forEach { it.applyFix(project) } }
        println("J2 after the fix:\n${file.text}\nJ2 problems after the fix: ${inspection.checkFile(file).size}")
      }
      if (path.extension != "java") continue
      for (fold in folding.buildFoldRegions(file!!, object : Document {}, false)) {
        println("J8 fold in ${file.name} ${fold.range} ${fold.range.substring(file.text)} -> ${folding.getPlaceholderText(fold.element)}")
      }
    }
  }

  companion object {
    /** The validation-api jar on this program's class path. */
    fun validationApi(): Path = Path.of(Class.forName("javax.validation.Constraint").protectionDomain.codeSource.location.toURI())
  }
}

fun main(args: Array<String>) {
  val libraries = if (args.size > 1) args.drop(1).map { Path.of(it) } else listOf(Start.validationApi())
  Start(Path.of(args.firstOrNull() ?: "example/project"), libraries).run()
}
