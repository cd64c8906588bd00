/*
 * Base of tree nodes for something declared in a mapping file. It keeps the Java element the XML
 * resolves to and has no children unless a subclass overrides getChildren.
 */
package com.intellij.beanValidation.toolWindow.tree.nodes;

import com.intellij.psi.PsiElement;
import com.intellij.ui.treeStructure.SimpleNode;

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
