/*
 * Builds the example start against example/project and checks the text it prints. It also drives
 * the DOM model, converters, folding builder and library searcher directly for cases the printout
 * does not reach. JUnit creates a new instance for each test, so every test gets a fresh Start and
 * its own printout. Output checks are substring matches, so one expected string may span several
 * printed lines.
 */
package example

import com.intellij.beanValidation.model.xml.*
import com.intellij.beanValidation.resources.BVBundle.message
import com.intellij.framework.library.DownloadableLibraryType
import com.intellij.lang.folding.FoldingBuilderEx
import com.intellij.openapi.editor.Document
import com.intellij.openapi.wm.ext.LibrarySearchHelper
import com.intellij.psi.xml.XmlFile
import com.intellij.util.xml.*
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.io.*
import java.nio.file.*

/** The jobs as the start prints them, then their rules. */
class JobsTest {
  private val start = Start(Path.of("example/project"))
  // Lazy, so run() happens on first use, and a test that edits the model before reading the output
  // sees its edits printed.
  private val printed by lazy { ByteArrayOutputStream().also { start.run(PrintStream(it, true)) }.toString() }
  // Each expected text is also the failure message, so a failure names the text that is missing.
  private fun assertPrinted(vararg lines: String) = lines.forEach { assertTrue(it in printed, it) }
  private fun <T : DomElement> dom(name: String, root: Class<T>) =
    DomManager.getDomManager(start.project).getFileElement(start.file("META-INF/$name") as XmlFile, root)!!.getRootElement()
  // First bean of the example mapping, the one whose class prints as com.acme.Person.
  private val bean = dom("person-constraints.xml", ConstraintMappings::class.java).beans[0]
  private fun GenericDomValue<*>.context() = DomManager.getDomManager(start.project).createConvertContext(this)
  // Pairs each folded text with its placeholder, such as {person.name.required} with Name is
  // required; a null placeholder means no property has that key.
  private fun folds(s: Start, path: String, quick: Boolean = false) = s.extension<FoldingBuilderEx>().let { builder ->
    builder.buildFoldRegions(s.file(path), object : Document {}, quick).map { it.range.substring(s.file(path).text) to builder.getPlaceholderText(it.element) }
  }

  // Range declares max without a default and the mapped Range has no max element, so it is
  // reported; the fix appends element name="max" after the existing elements, and a second check
  // finds nothing.
  @Test
  fun `missing parameters are reported and the fix adds them`() = assertPrinted("ERROR on <constraint>: Required annotation parameters are missing",
    "</element>\n      <element name=\"max\"/></constraint>", "problems after the fix: 0")

  // Each string reads value -> resolved; references; variants, for annotation methods, mapped
  // fields and getters, the mapping path, an enum constant, the bean class and a char value.
  @Test
  fun `DOM values resolve, with references and variants`() = assertPrinted(
    "name=\"mode\" -> PsiAnnotationMethod:mode; null; [PsiAnnotationMethod:max, PsiAnnotationMethod:mode,",
    "<constraint-mapping> -> XmlFile:person-constraints.xml;", "name=\"age\" -> PsiField:age; [PsiField:age]; [PsiField:name, PsiField:age, PsiField:active]",
    "name=\"active\" -> PsiMethod:isActive; null; [PsiMethod:getName, PsiMethod:getAge, PsiMethod:isActive]",
    "STRICT; [PsiEnumConstant:STRICT]; [LENIENT, STRICT]", "com.acme.Person; [PsiClass:Person]", "d; []")

  // Placeholders are the property text, <empty> for an empty property, and long texts are cut off
  // with an ellipsis.
  @Test
  fun `message folds`() = assertPrinted("{person.name.required} -> Name is required", "{person.active.note} -> <empty>",
    "{person.name.size} -> A name is one to forty characters long, and spaces count as\u2026")

  @Test
  fun `framework, library and tool window`() = assertPrinted("framework bean-validation 'Bean Validation' in Java EE, library type BeanValidationLibraryType",
    "versions [1.0.0.GA, 1.1.0.Final, 2.0.1.Final]", "validation-api-2.0.1.Final.jar detected: true", "tool window offered: true")

  @Test
  fun `tool window tree, project constraints first, then by name`() {
    assertPrinted("Range\n      RangeValidator  [/icons/constraintValidator.png]\n      age (person-constraints.xml)",
      "Person\n        @Range(mode = Mode.STRICT, unit = 'd', groups = {Person.class, Default.class})\n        @NotNull\n" +
      "        @AssertTrue(message = \"Must be active\")")
    // Type nodes are the lines with exactly four leading spaces; Range, the only project
    // constraint, must come first, followed by the library constraints in name order.
    val types = printed.lines().filter { it.matches(Regex(" {4}\\w+")) }
    assertEquals(listOf("    Range") + types.drop(1).sorted(), types)
  }

  @Test
  fun `constraint nodes show numbers, booleans, unresolved parts`() {
    // Adds max 150, inclusive false and an unknown nosuch parameter to the first field's first
    // constraint; the label shows the first two and leaves out nosuch.
    for ((name, value) in listOf("max" to "150", "inclusive" to "false", "nosuch" to "1")) {
      bean.fields[0].constraints[0].addElement().apply { this.name.stringValue = name; stringValue = value }
    }
    // Points the getter's constraint at an annotation that does not exist, which the node prints
    // as @unknown.
    bean.getters[0].constraints[0].annotation.stringValue = "com.acme.Nosuch"
    assertPrinted("Default.class}, max = 150, inclusive = false)\n        @unknown\n")
    // With max now given, the missing-parameters check reports nothing.
    assertFalse("ERROR on" in printed)
  }

  @Test
  fun `unknown names, renamed getters`() {
    val getter = bean.getters[0].name
    // Renaming through the converter stores the property name, so getTitle becomes title, while
    // names that do not resolve give null values.
    getter.converter!!.handleElementRename(getter, getter.context(), "getTitle")
    val names = listOf(bean.fields[0].name, bean.fields[0].constraints[0].elements[0].name).onEach { it.stringValue = "nosuch" }
    assertEquals(listOf("title", null, null), listOf(getter.stringValue) + names.map { it.value })
  }

  @Test
  fun `mapping paths and their errors`() {
    val mapping = dom("validation.xml", ValidationConfig::class.java).constraintMappings[0]
    val converter = mapping.converter!!
    // toString turns the resolved file back into its path, META-INF/person-constraints.xml.
    assertEquals("META-INF/person-constraints.xml", converter.toString(mapping.value, mapping.context()))
    for (path in listOf("META-INF/nosuch.xml", "META-INF/validation.xml", "validation.xml")) {
      mapping.stringValue = path
      // Each bad path leaves the value null; only the bare validation.xml is reported as recursive
      // inclusion, and the other two get the resolve error with the path filled in.
      val error = if (path == "validation.xml") message("constraint.mapping.converter.recursive.inclusion.error") else message("constraint.mapping.converter.resolve.error", path)
      assertEquals(listOf(null, error), listOf(mapping.value, converter.getErrorMessage(path, mapping.context())))
    }
  }

  @Test
  fun `no folds in the quick pass or on other annotations, none for unknown keys`(@TempDir dir: Path) {
    // The quick pass yields no folds at all.
    assertEquals(listOf<Any>(), folds(start, "com/acme/Person.java", true))
    Files.createDirectories(dir.resolve("src")).resolve("A.java").toFile().writeText("@interface Note { String message(); }\nclass A {\n" +
      "  @Note(message = \"{a}\") int a;\n  @javax.validation.constraints.NotNull(message = \"{no.such.key}\") int b;\n}\n")
    // In a fresh project only the constraint annotation's message folds, and its unknown key gets
    // a null placeholder; the Note annotation's message is left alone.
    assertEquals(listOf("{no.such.key}" to null), folds(Start(dir), "A.java"))
  }

  @Test
  fun `without the library no folds and no tool window, another jar is no library`() {
    // With no library jars nothing folds and the library search finds nothing.
    val noLibrary = Start(Path.of("example/project"), listOf())
    assertEquals(listOf<Any>(), folds(noLibrary, "com/acme/Person.java"))
    assertFalse(noLibrary.extension<LibrarySearchHelper>().isLibraryExists(noLibrary.project))
    // The JUnit jar is not detected as the validation library.
    assertFalse(start.extension<DownloadableLibraryType>().detect(Path.of(Test::class.java.protectionDomain.codeSource.location.toURI())))
  }
}
