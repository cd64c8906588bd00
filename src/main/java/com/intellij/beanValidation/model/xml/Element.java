/*
 * DOM view of an element tag that sets one annotation parameter. The name attribute converts to
 * the annotation's method through AnnotationParameterConverter, so name="max" on a Range
 * constraint gives Range.max. The tag text and any value children go through ValueConverter.
 */
package com.intellij.beanValidation.model.xml;

import com.intellij.beanValidation.model.converters.AnnotationParameterConverter;
import com.intellij.beanValidation.model.converters.ValueConverter;
import com.intellij.psi.PsiMethod;
import com.intellij.util.xml.Attribute;
import com.intellij.util.xml.Convert;
import com.intellij.util.xml.GenericAttributeValue;
import com.intellij.util.xml.GenericDomValue;
import com.intellij.util.xml.SubTagList;

import java.util.List;

@Convert(ValueConverter.class)
public interface Element extends GenericDomValue<String> {
  @Attribute("name")
  @Convert(AnnotationParameterConverter.class)
  GenericAttributeValue<PsiMethod> getName();

  @SubTagList("value")
  @Convert(ValueConverter.class)
  List<GenericDomValue<String>> getValues();
}
