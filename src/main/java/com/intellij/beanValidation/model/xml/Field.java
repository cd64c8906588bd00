/*
 * DOM view of a field tag. The name attribute resolves to a PsiField through BvFieldNameConverter,
 * so name="age" in the example mapping gives Person's age field. The constraint children list the
 * annotations applied to that field.
 */
package com.intellij.beanValidation.model.xml;

import com.intellij.beanValidation.model.converters.BvFieldNameConverter;
import com.intellij.psi.PsiField;
import com.intellij.util.xml.Attribute;
import com.intellij.util.xml.Convert;
import com.intellij.util.xml.DomElement;
import com.intellij.util.xml.GenericAttributeValue;
import com.intellij.util.xml.SubTagList;

import java.util.List;

public interface Field extends DomElement {
  @Attribute("name")
  @Convert(BvFieldNameConverter.class)
  GenericAttributeValue<PsiField> getName();

  @SubTagList("constraint")
  List<Constraint> getConstraints();
}
