/*
 * Reports an error on a constraint whose annotation class has parameters without default values
 * that none of the constraint's elements supplies. It runs only when the checked value resolves to
 * an annotation type and its parent DOM element is a Constraint. It collects the annotation's
 * methods that lack a default, strikes out those the constraint's elements resolve to, and offers
 * CreateConstraintParamsFix with whatever is left.
 */
package com.intellij.beanValidation.highlighting.checkers;

import com.intellij.beanValidation.highlighting.fixes.CreateConstraintParamsFix;
import com.intellij.beanValidation.model.xml.Constraint;
import com.intellij.beanValidation.model.xml.Element;
import com.intellij.beanValidation.resources.BVBundle;
import com.intellij.lang.annotation.HighlightSeverity;
import com.intellij.psi.PsiAnnotationMethod;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiMethod;
import com.intellij.psi.util.PsiUtil;
import com.intellij.util.xml.DomElement;
import com.intellij.util.xml.GenericDomValue;
import com.intellij.util.xml.highlighting.DomElementAnnotationHolder;

import java.util.ArrayList;
import java.util.List;

public class CheckMissingParameters implements BvChecker {
  @Override
  public void check(GenericDomValue<?> domValue, DomElementAnnotationHolder holder) {
    Object value = domValue.getValue();
    DomElement parent = domValue.getParent();
    if (!(value instanceof PsiClass) || !((PsiClass)value).isAnnotationType() || !(parent instanceof Constraint) ) return;

    Constraint constraint = (Constraint)parent;
    List<PsiMethod> requiredParameters = new ArrayList<>();
    for (PsiMethod method : ((PsiClass)value).getMethods()) {
      if (PsiUtil.isAnnotationMethod(method) && ((PsiAnnotationMethod)method).getDefaultValue() == null) {
        requiredParameters.add(method);
      }
    }
    // When every parameter has a default, nothing can be missing, so the element scan is skipped.
    if (requiredParameters.isEmpty()) return;

    for (Element element: constraint.getElements()) {
      // List.remove matches by equals against the resolved name value, so a name that resolves to
      // none of these methods removes nothing; e.g. required min and max with one element
      // resolving to min leave only max for the fix.
      requiredParameters.remove(element.getName().getValue());
    }

    if (!requiredParameters.isEmpty()) {
      holder.createProblem(constraint, HighlightSeverity.ERROR, BVBundle.message("annotation.params.missed"),
                           new CreateConstraintParamsFix(constraint, requiredParameters));
    }
  }
}
