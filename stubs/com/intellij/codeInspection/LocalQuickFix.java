// Stand-in for the IDE's LocalQuickFix.
package com.intellij.codeInspection;

import com.intellij.openapi.project.Project;

public interface LocalQuickFix {
  String getFamilyName();

  void applyFix(Project project);
}
