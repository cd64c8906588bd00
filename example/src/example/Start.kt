// The start: does the host IDE's part for a project folder and its library jars, and prints what each job computed.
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
import java.io.PrintStream
import java.nio.file.*

class Start(folder: Path, libraries: List<Path> = listOf(validationApi())) {
  // Project over the folder with the given jars as its libraries; every lookup below goes through
  // it.
  val project = Project(folder, libraries)
  // Takes each implementation="…" or …Class="…" attribute of the plugin descriptor and creates the
  // named class with its no-argument constructor, private ones included, keeping descriptor order;
  // implementationClass="a.B" yields an a.B.
  val extensions = Regex("(implementation|Class)=\"([\\w.]+)\"").findAll(javaClass.getResource("/META-INF/plugin.xml")!!.readText())
    .map { Class.forName(it.groupValues[2]).getDeclaredConstructor().apply { isAccessible = true }.newInstance() }.toList()

  init {
    // Registered at construction, so message references exist before run() or any test asks for
    // them; a descriptor without a reference contributor makes first() throw here.
    extension<PsiReferenceContributor>().registerReferenceProviders(project.getService(PsiReferenceRegistrar::class.java))
  }

  // First extension of type T in descriptor order; throws NoSuchElementException when none is
  // listed.
  inline fun <reified T> extension() = extensions.filterIsInstance<T>().first()

  // The path is relative to the project's src folder; a file the manager cannot find fails with a
  // NullPointerException.
  fun file(path: String) = PsiManager.getInstance(project).findFile(VirtualFile(Path.of(project.basePath, "src", path)))!!

  fun run(out: PrintStream = System.out) {
    val framework = extension<LibraryBasedFrameworkType>()
    out.println("framework ${framework.id} '${framework.getPresentableName()}' in ${framework.getParentGroup()?.presentableName}, " +
                "library type ${framework.libraryTypeClass.simpleName}")
    // The library type printed is the one whose class the framework names, not just the first one
    // listed.
    val library = extensions.filterIsInstance<DownloadableLibraryType>().first { framework.libraryTypeClass.isInstance(it) }
    out.println("library '${library.libraryCategoryName}', versions ${library.versions}")
    project.libraries.forEach { out.println("${it.fileName} detected: ${library.detect(it)}") }
    val offered = extension<LibrarySearchHelper>().isLibraryExists(project)
    out.println("tool window offered: $offered")
    fun printTree(node: SimpleNode, indent: String) {
      val presentation = node.getPresentation()
      // Each node prints its text fragments joined together, then its icon if it has one, indented
      // two spaces per level.
      out.println(indent + presentation.coloredText.joinToString("") { it.first.toString() } + (presentation.icon?.let { "  [$it]" } ?: ""))
      node.getChildren().forEach { printTree(it, "$indent  ") }
    }
    // The tree is built and printed only when the library search finds the validation API.
    if (offered) ToolWindow().also { extension<ToolWindowFactory>().createToolWindowContent(project, it) }.roots.forEach { printTree(it, "") }
    val inspection = extension<DomElementsInspection<*>>()
    val folding = extension<FoldingBuilderEx>()
    // Files under src are visited in sorted path order, so the printout comes out the same on
    // every run.
    for (file in Files.walk(Path.of(project.basePath, "src")).sorted().toList().map { PsiManager.getInstance(project).findFile(VirtualFile(it)) }) {
      if (file is XmlFile) {
        out.println("DOM values of ${file.name} -> resolved; references; variants:")
        for (root in listOf(ConstraintMappings::class.java, ValidationConfig::class.java)) @Suppress("UNCHECKED_CAST")
        // A throwaway inspection for each root type reuses the base class's walk to visit every
        // DOM value and print its resolved value, resolved references and completion variants; it
        // reports nothing to the holder.
        object : DomElementsInspection<DomElement>(root as Class<DomElement>) {
          override fun checkDomElement(element: DomElement, holder: DomElementAnnotationHolder) {
            val value = element as? GenericDomValue<Any> ?: return
            val context = DomManager.getDomManager(project).createConvertContext(value)
            // References are listed only for converters that create them; the others print null.
            val references = (value.converter as? CustomReferenceConverter<Any>)?.createReferences(value, value.xmlElement!!, context)?.map { it.resolve() }
            if (!value.stringValue.isNullOrEmpty()) out.println("  ${value.xmlElement} -> ${value.value}; $references; ${value.converter?.getVariants(context)}")
          }
        }.checkFile(file)
        val problems = inspection.checkFile(file)
        problems.forEach { out.println("${it.severity} on ${it.element.xmlElement}: ${it.message}; fix: ${it.fixes.map { fix -> fix.familyName }}") }
        // Fixes run only after every problem has been printed, and then the file is checked again
        // to count what remains.
        problems.forEach { problem -> problem.fixes.forEach { it.applyFix(project) } }
        if (problems.isNotEmpty()) out.println("after the fix:\n${file.text}\nproblems after the fix: ${inspection.checkFile(file).size}")
      }
      if (file !is PsiJavaFile) continue
      // A full folding pass, not the quick one; each fold prints its range, the folded text and
      // its placeholder.
      for (fold in folding.buildFoldRegions(file, object : Document {}, false)) {
        out.println("fold in ${file.name} ${fold.range} ${fold.range.substring(file.text)} -> ${folding.getPlaceholderText(fold.element)}")
      }
    }
  }
}

/**
 * The jar or directory that holds javax.validation.Constraint on the classpath, used as the
 * default library.
 */
fun validationApi(): Path = Path.of(Class.forName("javax.validation.Constraint").protectionDomain.codeSource.location.toURI())

fun main(args: Array<String>) {
  // The first argument is the project folder, and any further arguments replace the default
  // library list.
  Start(Path.of(args.firstOrNull() ?: "example/project"), if (args.size > 1) args.drop(1).map { Path.of(it) } else listOf(validationApi())).run()
}
