/*
 * Base of the tree's grouping nodes: keeps the module a subtree is built for and shows a fixed
 * name as plain text. Subclasses such as BVModuleNode call this update first and then add icons or
 * children.
 */
package com.intellij.beanValidation.toolWindow.tree.nodes;

import com.intellij.ide.projectView.PresentationData;
import com.intellij.openapi.module.Module;
import com.intellij.ui.treeStructure.SimpleNode;

public abstract class AbstractBVTypeNode extends SimpleNode {
  private final Module myModule;
  private final String myName;

  protected AbstractBVTypeNode(SimpleNode parent, Module module, BVNodeTypes type, String name) {
    super(parent);
    myModule = module;
    myName = name;
  }

  public Module getModule() {
    return myModule;
  }

  @Override
  protected void update(PresentationData presentation) {
    presentation.addText(myName, getPlainAttributes());
  }
}
