/*
 * One check on a single DOM value, which reports any problems it finds through the holder.
 */
package com.intellij.beanValidation.highlighting.checkers;

import com.intellij.util.xml.GenericDomValue;
import com.intellij.util.xml.highlighting.DomElementAnnotationHolder;

public interface BvChecker {
  void check(GenericDomValue<?> domValue, DomElementAnnotationHolder holder);
}
