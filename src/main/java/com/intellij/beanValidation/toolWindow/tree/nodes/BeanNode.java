/*
 * Tree node for one bean tag of a mapping file, tied to the class its class attribute resolves to.
 * Its children are one ConstraintNode per constraint, so a bean without constraints is a leaf.
 */
package com.intellij.beanValidation.toolWindow.tree.nodes;

import com.intellij.beanValidation.model.xml.Bean;
import com.intellij.beanValidation.model.xml.Constraint;
import com.intellij.beanValidation.model.xml.Field;
import com.intellij.beanValidation.model.xml.Getter;
import com.intellij.ide.projectView.PresentationData;
import com.intellij.ui.treeStructure.SimpleNode;

import java.util.ArrayList;
import java.util.List;

public class BeanNode extends AbstractBvXmlNode {
  private final Bean myBean;

  public BeanNode(SimpleNode parent, Bean bean) {
    super(parent, bean.getClazz().getValue(), bean.getClazz().getXmlAttributeValue());
    myBean = bean;
  }

  @Override
  protected void update(PresentationData presentation) {
    presentation.addText(String.valueOf(myBean.getClazz()), getPlainAttributes());
  }

  @Override
  public SimpleNode[] getChildren() {
    List<SimpleNode> nodes = new ArrayList<>();
    // Fields and getters are flattened: all field constraints come first in field order, then
    // getter constraints, so two fields with one constraint each and a getter with two give four
    // sibling nodes and no node for the field or getter itself.
    for (Field field : myBean.getFields()) {
      for (Constraint constraint : field.getConstraints()) {
        nodes.add(new ConstraintNode(this, constraint));
      }
    }
    for (Getter getter : myBean.getGetters()) {
      for (Constraint constraint : getter.getConstraints()) {
        nodes.add(new ConstraintNode(this, constraint));
      }
    }
    return nodes.toArray(new SimpleNode[0]);
  }
}
