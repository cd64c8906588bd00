// Stand-in for the IDE's UAnnotation.
package org.jetbrains.uast;

import com.intellij.psi.PsiClass;

public interface UAnnotation {
  PsiClass resolve();
}
