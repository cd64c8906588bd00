/*
 * Converts a path to a constraint-mapping XML file into that XmlFile and back. Paths resolve
 * through FilePathReferenceProvider references built by createReferences, which also serve the
 * editor. toString writes a file as a '/'-separated path relative to its source or content root.
 * Only XML files whose root tag is constraint-mappings are accepted, and a file may not point at
 * itself.
 */
package com.intellij.beanValidation.model.converters;

import com.intellij.beanValidation.resources.BVBundle;
import com.intellij.openapi.roots.ProjectFileIndex;
import com.intellij.openapi.roots.ProjectRootManager;
import com.intellij.openapi.vfs.VfsUtilCore;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.ElementManipulators;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiReference;
import com.intellij.psi.impl.source.resolve.reference.impl.providers.FilePathReferenceProvider;
import com.intellij.psi.xml.XmlDocument;
import com.intellij.psi.xml.XmlElement;
import com.intellij.psi.xml.XmlFile;
import com.intellij.psi.xml.XmlTag;
import com.intellij.util.xml.ConvertContext;
import com.intellij.util.xml.CustomReferenceConverter;
import com.intellij.util.xml.GenericDomValue;
import com.intellij.util.xml.ResolvingConverter;

import java.util.Collection;
import java.util.Collections;
import java.util.Objects;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BvConstraintMappingConverter extends ResolvingConverter<XmlFile> implements CustomReferenceConverter {
  @Override
  public String toString(@Nullable XmlFile xmlFile, @NotNull ConvertContext context) {
    if (xmlFile == null) return null;
    VirtualFile virtualFile = xmlFile.getVirtualFile();
    if (virtualFile == null) return null;

    VirtualFile root = getRootForFile(virtualFile, context);
    if (root == null) return null;

    // For a file src/META-INF/m.xml under source root src, the result is META-INF/m.xml.
    return VfsUtilCore.getRelativePath(virtualFile, root, '/');
  }

  @Nullable
  private static VirtualFile getRootForFile(VirtualFile virtualFile, ConvertContext context) {
    ProjectFileIndex projectFileIndex = ProjectRootManager.getInstance(context.getPsiManager().getProject()).getFileIndex();
    VirtualFile root = projectFileIndex.getSourceRootForFile(virtualFile);
    // A source root is preferred; a file outside every source root is made relative to its content
    // root, and one outside both gets null.
    return (root != null) ? root : projectFileIndex.getContentRootForFile(virtualFile);
  }

  @Override
  public XmlFile fromString(@Nullable @NonNls String s, @NotNull ConvertContext context) {
    if (s == null) return null;

    XmlElement xmlElement = context.getReferenceXmlElement();
    if (xmlElement == null) return null;

    // Parsing reuses the same references the editor shows, so fromString and highlighting agree on
    // what a path means.
    PsiReference[] references = createReferences((GenericDomValue<?>)context.getInvocationElement(), xmlElement, context);
    if (references.length == 0) return null;

    // Path references come one per segment, so the last one stands for the whole path; a directory
    // or non-XML target gives null.
    PsiElement element = references[references.length - 1].resolve();
    return (element instanceof XmlFile) ? (XmlFile)element : null;
  }

  @Override
  public @NotNull Collection<? extends XmlFile> getVariants(@NotNull ConvertContext context) {
    return Collections.emptyList();
  }

  @Override
  public PsiElement resolve(XmlFile xmlFile, @NotNull ConvertContext context) {
    // A value pointing at the file that contains it resolves to nothing, which marks
    // self-inclusion as unresolved.
    if (context.getFile().equals(xmlFile)) return null;
    return (!isFileAccepted(xmlFile)) ? null : super.resolve(xmlFile, context);
  }

  @NotNull
  @Override
  public PsiReference[] createReferences(@NotNull GenericDomValue genericDomValue, @NotNull PsiElement psiElement,
                                         @NotNull ConvertContext context) {
    String value = genericDomValue.getStringValue();
    if (value == null) return PsiReference.EMPTY_ARRAY;

    int offset = ElementManipulators.getOffsetInElement(psiElement);
    return new FilePathReferenceProvider() {
      @Override
      protected boolean isPsiElementAccepted(PsiElement psiElement) {
        // Non-file elements such as directories pass on the base check alone, so a path can still
        // walk through folders; files must also be constraint mappings.
        return super.isPsiElementAccepted(psiElement) && (!(psiElement instanceof PsiFile) || isFileAccepted((PsiFile)psiElement));
      }
    }.getReferencesByElement(psiElement, value, offset, true);
  }

  private static boolean isFileAccepted(@NotNull PsiFile psiFile) {
    // Non-XML files, files without a document and documents without a root tag are all rejected
    // before the root tag name is compared exactly.
    if (!(psiFile instanceof XmlFile)) return false;
    XmlDocument document = ((XmlFile)psiFile).getDocument();
    if (document == null) return false;
    XmlTag rootTag = document.getRootTag();
    if (rootTag == null) return false;

    return "constraint-mappings".equals(rootTag.getName());
  }

  @Override
  public String getErrorMessage(final @Nullable String s, final @NotNull ConvertContext context) {
    if (Objects.equals(context.getFile().getName(), s)) {
      return BVBundle.message("constraint.mapping.converter.recursive.inclusion.error");
    }
    return BVBundle.message("constraint.mapping.converter.resolve.error", s);
  }
}
