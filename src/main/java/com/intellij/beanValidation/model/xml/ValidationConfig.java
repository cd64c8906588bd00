/*
 * DOM view of validation.xml. Each constraint-mapping child holds a path, such as
 * META-INF/person-constraints.xml, that BvConstraintMappingConverter turns into the mapping
 * XmlFile; BVUtils.getConstraintFiles reads these.
 */
package com.intellij.beanValidation.model.xml;

import com.intellij.beanValidation.model.converters.BvConstraintMappingConverter;
import com.intellij.psi.xml.XmlFile;
import com.intellij.util.xml.Convert;
import com.intellij.util.xml.DomElement;
import com.intellij.util.xml.GenericDomValue;
import com.intellij.util.xml.SubTagList;

import java.util.List;

public interface ValidationConfig extends DomElement {
  @SubTagList("constraint-mapping")
  @Convert(BvConstraintMappingConverter.class)
  List<GenericDomValue<XmlFile>> getConstraintMappings();
}
