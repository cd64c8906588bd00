/*
 * DOM view of a constraint tag: the annotation attribute resolves to the annotation class, element
 * children give its parameters, and addElement appends a new element child.
 */
package com.intellij.beanValidation.model.xml;

import com.intellij.psi.PsiClass;
import com.intellij.util.xml.Attribute;
import com.intellij.util.xml.DomElement;
import com.intellij.util.xml.GenericAttributeValue;
import com.intellij.util.xml.SubTagList;

import java.util.List;

public interface Constraint extends DomElement {
  @Attribute("annotation")
  GenericAttributeValue<PsiClass> getAnnotation();

  @SubTagList("element")
  List<Element> getElements();

  Element addElement();
}
