/*
 * Groups the module's constraint-mapping XML files under one labelled node with its own icon. Each
 * getChildren call asks BVUtils for the files again and wraps each file in a
 * ConstraintMappingXmlFileNode, passing this node as parent so the child can take the module from
 * it.
 */
package com.intellij.beanValidation.toolWindow.tree.nodes;

import com.intellij.beanValidation.resources.BVBundle;
import com.intellij.beanValidation.utils.BVUtils;
import com.intellij.ide.projectView.PresentationData;
import com.intellij.openapi.module.Module;
import com.intellij.psi.xml.XmlFile;
import com.intellij.ui.treeStructure.SimpleNode;

import icons.BVCoreIcons;

public class ConstraintMappingsNode extends AbstractBVTypeNode {

  public ConstraintMappingsNode(final Module module, final BVModuleNode moduleNode) {
    super(moduleNode, module, BVNodeTypes.CONSTRAINT_MAPPINGS, BVBundle.message("xml.defined.constraints"));
  }

  @Override
  protected void update(final PresentationData presentation) {
    super.update(presentation);
    presentation.setIcon(BVCoreIcons.ConstraintMappings);
  }

  @Override
  public SimpleNode[] getChildren() {
    // The child array is rebuilt on every call and follows the order of the returned files. An
    // empty array leaves this node without children.
    XmlFile[] xmlFiles = BVUtils.getConstraintFiles(getModule());
    ConstraintMappingXmlFileNode[] nodes = new ConstraintMappingXmlFileNode[xmlFiles.length];
    for (int i = 0; i < xmlFiles.length; i++) {
      nodes[i] = new ConstraintMappingXmlFileNode(this, xmlFiles[i]);
    }
    return nodes;
  }
}
