/*
 * DOM view of a getter tag. The name attribute resolves to a method through BvGetterNameConverter:
 * name="active" gives isActive, and renaming that method to getTitle rewrites the attribute to
 * title. The constraint children apply to that getter.
 */
package com.intellij.beanValidation.model.xml;

import com.intellij.beanValidation.model.converters.BvGetterNameConverter;
import com.intellij.psi.PsiMethod;
import com.intellij.util.xml.Attribute;
import com.intellij.util.xml.Convert;
import com.intellij.util.xml.DomElement;
import com.intellij.util.xml.GenericAttributeValue;
import com.intellij.util.xml.SubTagList;

import java.util.List;

public interface Getter extends DomElement {
  @Attribute("name")
  @Convert(BvGetterNameConverter.class)
  GenericAttributeValue<PsiMethod> getName();

  @SubTagList("constraint")
  List<Constraint> getConstraints();
}
