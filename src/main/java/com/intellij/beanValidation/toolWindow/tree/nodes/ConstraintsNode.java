/*
 * Lists the module's constraint annotation classes as AnnotationTypeNode children under one
 * labelled node with its own icon. The children are collected into a list kept sorted by
 * COMPARATOR, so project classes come first in name order, followed by library classes in name
 * order.
 */
package com.intellij.beanValidation.toolWindow.tree.nodes;

import com.intellij.beanValidation.resources.BVBundle;
import com.intellij.beanValidation.utils.BVUtils;
import com.intellij.ide.projectView.PresentationData;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.util.Comparing;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiMember;
import com.intellij.ui.treeStructure.SimpleNode;
import com.intellij.util.containers.SortedList;

import icons.BVCoreIcons;

import java.util.Collection;
import java.util.Comparator;

public class ConstraintsNode extends AbstractBVTypeNode {
  public ConstraintsNode(final Module module, final BVModuleNode moduleNode) {
    super(moduleNode, module, BVNodeTypes.CONSTRAINTS, BVBundle.message("actions.show.constraints"));
  }

  @Override
  protected void update(final PresentationData presentation) {
    super.update(presentation);
    presentation.setIcon(BVCoreIcons.Constraints);
  }

  @Override
  public SimpleNode[] getChildren() {
    Collection<PsiClass> constraintClasses = BVUtils.getConstraintClasses(getModule());
    Collection<PsiMemberSimpleNode> nodes = new SortedList<>(COMPARATOR);

    for (PsiClass psiClass : constraintClasses) {
      nodes.add(new AnnotationTypeNode(getModule(), psiClass, this));
    }
    return nodes.toArray(new SimpleNode[0]);
  }

  /**
   * Compares library membership first, putting library members after the others, and then compares
   * names. Example: a project class MyCheck sorts before a library NotNull, which sorts before a
   * library Size.
   */
  private static final Comparator<PsiMemberSimpleNode> COMPARATOR = (o1, o2) -> {
    PsiMember m1 = o1.getMember();
    PsiMember m2 = o2.getMember();
    boolean b1 = BVUtils.isInLibrary(m1);
    boolean b2 = BVUtils.isInLibrary(m2);
    return b1 == b2 ? Comparing.compare(m1.getName(), m2.getName()) : b1 ? 1 : -1;
  };
}
