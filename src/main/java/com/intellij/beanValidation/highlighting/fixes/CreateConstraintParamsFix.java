/*
 * Quick fix that appends one element child to a constraint for each annotation parameter method it
 * holds, naming the child after the method. Its family name comes from the message bundle.
 */
package com.intellij.beanValidation.highlighting.fixes;

import com.intellij.beanValidation.model.xml.Constraint;
import com.intellij.beanValidation.resources.BVBundle;
import com.intellij.codeInspection.LocalQuickFix;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiMethod;

import java.util.List;

public class CreateConstraintParamsFix implements LocalQuickFix {
  private final Constraint myConstraint;
  private final List<PsiMethod> myParameters;

  public CreateConstraintParamsFix(Constraint constraint, List<PsiMethod> parameters) {
    myConstraint = constraint;
    myParameters = parameters;
  }

  @Override
  public String getFamilyName() {
    return BVBundle.message("create.constraint.params");
  }

  @Override
  public void applyFix(Project project) {
    // Children are added in list order, so the parameters max then mode yield element name="max"
    // followed by element name="mode", after any existing elements.
    for (PsiMethod parameter : myParameters) {
      myConstraint.addElement().getName().setStringValue(parameter.getName());
    }
  }
}
