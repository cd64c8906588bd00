/*
 * Tree node for one constraint annotation type that lists where the annotation is put to use.
 * First come the validator classes whose ConstraintValidator type argument is this annotation,
 * then each mapped field or getter whose XML constraints name it. The children are rebuilt on
 * every getChildren call, from a class-inheritor search and from the files
 * BVUtils.getConstraintFiles finds.
 */
package com.intellij.beanValidation.toolWindow.tree.nodes;

import com.intellij.beanValidation.model.xml.Bean;
import com.intellij.beanValidation.model.xml.Constraint;
import com.intellij.beanValidation.model.xml.ConstraintMappings;
import com.intellij.beanValidation.model.xml.Field;
import com.intellij.beanValidation.model.xml.Getter;
import com.intellij.beanValidation.utils.BVUtils;
import com.intellij.ide.projectView.PresentationData;
import com.intellij.openapi.module.Module;
import com.intellij.psi.JavaPsiFacade;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiClassType;
import com.intellij.psi.PsiMember;
import com.intellij.psi.PsiType;
import com.intellij.psi.search.GlobalSearchScope;
import com.intellij.psi.search.searches.ClassInheritorsSearch;
import com.intellij.psi.xml.XmlFile;
import com.intellij.ui.treeStructure.SimpleNode;
import com.intellij.util.xml.DomFileElement;
import com.intellij.util.xml.DomManager;
import com.intellij.util.xml.GenericAttributeValue;

import java.util.ArrayList;
import java.util.List;

public class AnnotationTypeNode extends PsiMemberSimpleNode<PsiClass> {
  private final Module myModule;

  public AnnotationTypeNode(Module module, PsiClass annotationClass, SimpleNode parent) {
    super(parent, annotationClass);
    myModule = module;
  }

  @Override
  protected void update(PresentationData presentation) {
    super.update(presentation);
    presentation.addText(getMember().getName(), getPlainAttributes());
  }

  @Override
  public SimpleNode[] getChildren() {
    List<SimpleNode> children = new ArrayList<>();
    // Covers the module, its dependencies and its libraries, so validators in jars are found as
    // well as those in the project.
    GlobalSearchScope scope = GlobalSearchScope.moduleWithDependenciesAndLibrariesScope(myModule);
    // Without the API class on the module's path the validator search is skipped, but members from
    // mapping files are still listed.
    PsiClass validatorClass = JavaPsiFacade.getInstance(myModule.getProject()).findClass("javax.validation.ConstraintValidator", scope);
    if (validatorClass != null) {
      for (PsiClass validator : ClassInheritorsSearch.search(validatorClass, scope, true).findAll()) {
        // Each direct supertype is examined: for RangeValidator implements
        // ConstraintValidator<Range, Long>, the first type argument resolves to Range, so
        // RangeValidator becomes a child of the Range node.
        for (PsiClassType type : validator.getSuperTypes()) {
          PsiType[] parameters = type.getParameters();
          // A raw ConstraintValidator has no type arguments and is passed over.
          if (validatorClass.equals(type.resolve()) && parameters.length > 0 && parameters[0] instanceof PsiClassType &&
              getMember().equals(((PsiClassType)parameters[0]).resolve())) {
            children.add(new ValidatorTypeNode(myModule, validator, this));
          }
        }
      }
    }
    // Mapped members come after all validators, giving RangeValidator and then age under Range in
    // the example tree.
    for (XmlFile file : BVUtils.getConstraintFiles(myModule)) {
      DomFileElement<ConstraintMappings> root = DomManager.getDomManager(myModule.getProject()).getFileElement(file, ConstraintMappings.class);
      // Files that do not load as constraint mappings are skipped.
      if (root == null) continue;
      for (Bean bean : root.getRootElement().getBeans()) {
        for (Field field : bean.getFields()) {
          addMember(children, field.getName(), field.getConstraints());
        }
        for (Getter getter : bean.getGetters()) {
          addMember(children, getter.getName(), getter.getConstraints());
        }
      }
    }
    return children.toArray(new SimpleNode[0]);
  }

  private void addMember(List<SimpleNode> children, GenericAttributeValue<? extends PsiMember> name, List<Constraint> constraints) {
    PsiMember member = name.getValue();
    // A field or getter name that does not resolve gives no node.
    if (member == null) return;
    for (Constraint constraint : constraints) {
      // Resolved annotation classes are compared, so a constraint whose annotation attribute does
      // not resolve never matches.
      if (getMember().equals(constraint.getAnnotation().getValue())) {
        children.add(new PsiMemberInXmlNode(member, this, name.getXmlAttributeValue()));
        // One node per member, even when several of its constraints use this annotation.
        return;
      }
    }
  }
}
