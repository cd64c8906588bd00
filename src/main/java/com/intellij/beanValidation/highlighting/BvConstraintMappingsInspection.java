/*
 * Inspects constraint-mapping XML. The DomElementsInspection base walks the ConstraintMappings DOM
 * and passes each element here. Only GenericDomValue elements go on, and each goes through every
 * checker in CHECKERS in array order, which adds its problems to the shared holder.
 */
package com.intellij.beanValidation.highlighting;

import com.intellij.beanValidation.highlighting.checkers.BvChecker;
import com.intellij.beanValidation.highlighting.checkers.CheckMissingParameters;
import com.intellij.beanValidation.model.xml.ConstraintMappings;
import com.intellij.util.xml.DomElement;
import com.intellij.util.xml.GenericDomValue;
import com.intellij.util.xml.highlighting.DomElementAnnotationHolder;
import com.intellij.util.xml.highlighting.DomElementsInspection;

public class BvConstraintMappingsInspection extends DomElementsInspection<ConstraintMappings> {
  /**
   * Static and shared by all instances; a checker added to this array runs on every value of every
   * mapping file.
   */
  private static final BvChecker[] CHECKERS = {new CheckMissingParameters()};

  public BvConstraintMappingsInspection() {
    super(ConstraintMappings.class);
  }

  @Override
  protected void checkDomElement(DomElement element, DomElementAnnotationHolder holder) {
    if (!(element instanceof GenericDomValue)) return;
    for (BvChecker checker : CHECKERS) {
      checker.check((GenericDomValue<?>)element, holder);
    }
  }
}
