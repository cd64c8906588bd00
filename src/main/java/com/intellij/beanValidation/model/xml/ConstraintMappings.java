/*
 * Root of a constraint-mapping file, holding its bean tags in document order.
 */
package com.intellij.beanValidation.model.xml;

import com.intellij.util.xml.DomElement;
import com.intellij.util.xml.SubTagList;

import java.util.List;

public interface ConstraintMappings extends DomElement {
  @SubTagList("bean")
  List<Bean> getBeans();
}
