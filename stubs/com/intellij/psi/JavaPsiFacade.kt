// Stand-in for the IDE's JavaPsiFacade: javac analyzes the source root, with the library jars as class path.
package com.intellij.psi

import com.intellij.openapi.project.Project
import com.intellij.openapi.roots.ProjectRootManager
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.search.GlobalSearchScope
import com.sun.source.tree.CompilationUnitTree
import com.sun.source.util.*
import java.io.File
import java.nio.file.*
import java.util.zip.ZipFile
import javax.lang.model.element.*
import javax.tools.ToolProvider
import kotlin.streams.toList

class JavaPsiFacade(val project: Project) {
  val task: JavacTask
  val trees: Trees
  private val units: Map<Path, CompilationUnitTree>
  private val members = HashMap<Element, PsiMember>()
  val allClasses = ArrayList<PsiClass>()
  init {
    val javac = ToolProvider.getSystemJavaCompiler()
    val fileManager = javac.getStandardFileManager(null, null, Charsets.UTF_8)
    val sourceRoot = ProjectRootManager.getInstance(project).contentSourceRoots[0].toNioPath()
    val sources = Files.walk(sourceRoot).use { s -> s.filter { it.toString().endsWith(".java") }.toList() }
    val options = listOf("-proc:none", "-classpath", project.libraries.joinToString(File.pathSeparator))
    task = javac.getTask(null, fileManager, {}, options, null, fileManager.getJavaFileObjectsFromPaths(sources)) as JavacTask
    trees = Trees.instance(task)
    units = task.parse().associateBy { Path.of(it.sourceFile.toUri()) }
    task.analyze()
    for (unit in units.values) unit.typeDecls.forEach { addClass(trees.getElement(TreePath(TreePath(unit), it))) }
    for (library in project.libraries) ZipFile(library.toFile()).use { jar ->
      jar.stream().map { it.name }.filter { it.endsWith(".class") && '-' !in it }.toList()
        .forEach { addClass(task.elements.getTypeElement(it.removeSuffix(".class").replace('/', '.').replace('$', '.'))) }
    }
  }
  private fun addClass(element: Element?) {
    if (element is TypeElement) allClasses += wrap(element) as PsiClass
  }
  /**
   * The scope is ignored here, so every parsed source class and library class can be found.
   */
  fun findClass(qualifiedName: String, scope: GlobalSearchScope?) = wrap(task.elements.getTypeElement(qualifiedName)) as PsiClass?
  fun getUnit(file: VirtualFile) = units[file.toNioPath()]
  fun wrap(element: Element?): PsiMember? = element?.let {
    members.getOrPut(it) {
      when (it.kind) {
        ElementKind.ENUM_CONSTANT -> PsiEnumConstant(this, it)
        ElementKind.FIELD -> PsiField(this, it)
        ElementKind.METHOD -> if (it.enclosingElement.kind == ElementKind.ANNOTATION_TYPE) PsiAnnotationMethod(this, it) else PsiMethod(this, it)
        else -> PsiClass(this, it)
      }
    }
  }
  internal fun getContainingFile(element: Element) = trees.getPath(element)?.let {
    PsiManager.getInstance(project).findFile(VirtualFile(Path.of(it.compilationUnit.sourceFile.toUri())))
  }
  companion object { @JvmStatic fun getInstance(project: Project): JavaPsiFacade = project.getService(JavaPsiFacade::class.java) }
}
