/*
 * Builds the tree node for one constraint-mapping XML file. It shows the file name next to an XML
 * icon. When the node is expanded, it reads the file through the project's DOM manager as a
 * ConstraintMappings root and creates one BeanNode per bean entry. The module comes from the
 * parent node at construction and is used only to reach the DOM manager.
 */
package com.intellij.beanValidation.toolWindow.tree.nodes;

import com.intellij.beanValidation.model.xml.Bean;
import com.intellij.beanValidation.model.xml.ConstraintMappings;
import com.intellij.ide.projectView.PresentationData;
import com.intellij.openapi.module.Module;
import com.intellij.psi.xml.XmlFile;
import com.intellij.ui.treeStructure.SimpleNode;
import com.intellij.util.xml.DomFileElement;
import com.intellij.util.xml.DomManager;

import icons.BVCoreIcons;

import java.util.ArrayList;
import java.util.List;

public class ConstraintMappingXmlFileNode extends AbstractBvXmlNode {
  private final XmlFile myFile;
  private final Module myModule;

  public ConstraintMappingXmlFileNode(ConstraintMappingsNode parent, XmlFile file) {
    super(parent, file, file);
    myFile = file;
    myModule = parent.getModule();
  }

  @Override
  protected void update(PresentationData presentation) {
    super.update(presentation);
    presentation.setIcon(BVCoreIcons.Xml);
    presentation.addText(myFile.getName(), getPlainAttributes());
  }

  @Override
  public SimpleNode[] getChildren() {
    // A null root means the DOM manager does not treat this file as ConstraintMappings, so the
    // node is given no children instead of failing.
    DomFileElement<ConstraintMappings> root = DomManager.getDomManager(myModule.getProject()).getFileElement(myFile, ConstraintMappings.class);
    List<BeanNode> beans = new ArrayList<>();
    if (root != null) {
      for (Bean bean : root.getRootElement().getBeans()) {
        beans.add(new BeanNode(this, bean));
      }
    }

    return beans.toArray(new BeanNode[0]);
  }
}
