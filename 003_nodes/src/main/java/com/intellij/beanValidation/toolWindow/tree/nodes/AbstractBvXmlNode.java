package com.intellij.beanValidation.toolWindow.tree.nodes;

import com.intellij.psi.PsiElement;
import com.intellij.ui.treeStructure.SimpleNode;

/**
 * A node for something declared in constraint-mapping XML; a leaf unless a subclass gives children. The XML element
 * parameter is accepted but not used.
 */
public abstract class AbstractBvXmlNode extends SimpleNode {
  private final PsiElement myElement;

  protected AbstractBvXmlNode(SimpleNode parent, PsiElement element, PsiElement xmlElement) {
    super(parent);
    myElement = element;
  }

  public PsiElement getPsiElement() {
    return myElement;
  }

  @Override
  public SimpleNode[] getChildren() {
    return new SimpleNode[0];
  }
}
