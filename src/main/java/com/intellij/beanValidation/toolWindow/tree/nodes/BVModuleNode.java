/*
 * Root node for one module: it shows the module name with the Bean Validation icon and has exactly
 * two children, the constraints node and then the constraint-mappings node, both created anew on
 * each call.
 */
package com.intellij.beanValidation.toolWindow.tree.nodes;

import com.intellij.ide.projectView.PresentationData;
import com.intellij.openapi.module.Module;
import com.intellij.ui.treeStructure.SimpleNode;

import icons.BVCoreIcons;

public class BVModuleNode extends AbstractBVTypeNode {
  public BVModuleNode(Module module) {
    super(null, module, BVNodeTypes.MODULE, module.getName());
  }

  @Override
  protected void update(PresentationData presentation) {
    super.update(presentation);
    presentation.setIcon(BVCoreIcons.BeanValidation);
  }

  @Override
  public SimpleNode[] getChildren() {
    return new SimpleNode[]{new ConstraintsNode(getModule(), this), new ConstraintMappingsNode(getModule(), this)};
  }
}
