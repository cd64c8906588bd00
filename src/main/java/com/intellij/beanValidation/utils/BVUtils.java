/*
 * Shared lookups for the Bean Validation support. The ConvertContext helpers climb from the value
 * being converted to the enclosing bean or element tag, so a converter can find the bean's class
 * or the annotation method its value belongs to. The module helpers find the constraint-mapping
 * files listed in each source root's META-INF/validation.xml, and the constraint annotation types
 * visible to a module.
 */
package com.intellij.beanValidation.utils;

import com.intellij.beanValidation.model.xml.Bean;
import com.intellij.beanValidation.model.xml.Element;
import com.intellij.beanValidation.model.xml.ValidationConfig;
import com.intellij.beanValidation.toolWindow.BVLibrarySearcher;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.roots.ProjectRootManager;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.JavaPsiFacade;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiManager;
import com.intellij.psi.PsiMember;
import com.intellij.psi.PsiMethod;
import com.intellij.psi.search.GlobalSearchScope;
import com.intellij.psi.search.searches.AnnotatedElementsSearch;
import com.intellij.psi.xml.XmlFile;
import com.intellij.util.xml.ConvertContext;
import com.intellij.util.xml.DomFileElement;
import com.intellij.util.xml.DomManager;
import com.intellij.util.xml.GenericDomValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.uast.UAnnotation;

public final class BVUtils {
  /**
   * Fully qualified name used both to look up the API annotation class and to test annotations
   * against it.
   */
  public static final String CONSTRAINT_CLASS = "javax.validation.Constraint";

  @Nullable
  public static PsiClass getBeanClass(ConvertContext context) {
    // With strict set to false the invocation element itself counts, so a value on the bean tag
    // finds that bean; a value outside any bean tag gives null.
    Bean bean = context.getInvocationElement().getParentOfType(Bean.class, false);
    return bean == null ? null : bean.getClazz().getValue();
  }

  @Nullable
  public static PsiMethod getAnnotationMethod(ConvertContext context) {
    // For element name="max" inside a Range constraint this returns Range.max; a value outside any
    // element tag gives null, and so does a name that does not resolve, such as nosuch.
    Element element = context.getInvocationElement().getParentOfType(Element.class, false);
    return element == null ? null : element.getName().getValue();
  }

  public static boolean isBeanValidationAvailable(Project project) {
    return new BVLibrarySearcher().isLibraryExists(project);
  }

  public static boolean isBeanValidationAnnotation(UAnnotation annotation) {
    PsiClass annotationClass = annotation.resolve();
    // Only annotations that resolve to a class annotated with javax.validation.Constraint qualify:
    // NotNull and Range do, and an ordinary @interface such as the test's Note does not.
    return annotationClass != null && annotationClass.hasAnnotation(CONSTRAINT_CLASS);
  }

  public static XmlFile[] getConstraintFiles(Module module) {
    List<XmlFile> files = new ArrayList<>();
    for (VirtualFile root : ProjectRootManager.getInstance(module.getProject()).getContentSourceRoots()) {
      // Only META-INF/validation.xml directly under a source root is read; a root without one, or
      // with one that does not load as ValidationConfig, contributes nothing.
      VirtualFile config = root.findFileByRelativePath("META-INF/validation.xml");
      PsiFile file = config == null ? null : PsiManager.getInstance(module.getProject()).findFile(config);
      DomFileElement<ValidationConfig> dom = file instanceof XmlFile
        ? DomManager.getDomManager(module.getProject()).getFileElement((XmlFile)file, ValidationConfig.class) : null;
      if (dom == null) continue;
      for (GenericDomValue<XmlFile> mapping : dom.getRootElement().getConstraintMappings()) {
        XmlFile mappingFile = mapping.getValue();
        // Mapping paths that do not resolve, such as META-INF/nosuch.xml, are left out; a file
        // listed twice appears twice.
        if (mappingFile != null) files.add(mappingFile);
      }
    }
    // Files keep source-root order, then the order of the entries within each validation.xml.
    return files.toArray(new XmlFile[0]);
  }

  public static Collection<PsiClass> getConstraintClasses(Module module) {
    GlobalSearchScope scope = GlobalSearchScope.moduleWithDependenciesAndLibrariesScope(module);
    PsiClass constraint = JavaPsiFacade.getInstance(module.getProject()).findClass(CONSTRAINT_CLASS, scope);
    // When the API annotation is not visible from the module, no constraint types can be found, so
    // the result is empty.
    if (constraint == null) return Collections.emptyList();
    List<PsiClass> classes = new ArrayList<>();
    for (PsiClass psiClass : AnnotatedElementsSearch.searchPsiClasses(constraint, scope).findAll()) {
      // Among the classes carrying @Constraint, only annotation types are kept.
      if (psiClass.isAnnotationType()) classes.add(psiClass);
    }
    return classes;
  }

  public static boolean isInLibrary(PsiMember member) {
    // True for anything outside the project's content, such as classes from library jars.
    return !PsiManager.getInstance(member.getProject()).isInProject(member);
  }
}
