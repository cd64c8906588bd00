/*
 * Base of tree nodes that stand for one Java class, field or method: keeps that member for
 * subclasses to label and search with, and has no children unless getChildren is overridden.
 */
package com.intellij.beanValidation.toolWindow.tree.nodes;

import com.intellij.psi.PsiMember;
import com.intellij.ui.treeStructure.SimpleNode;

public abstract class PsiMemberSimpleNode<T extends PsiMember> extends SimpleNode {
  private final T myMember;

  protected PsiMemberSimpleNode(SimpleNode parent, T member) {
    super(parent);
    myMember = member;
  }

  public T getMember() {
    return myMember;
  }

  @Override
  public SimpleNode[] getChildren() {
    return new SimpleNode[0];
  }
}
