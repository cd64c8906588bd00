// Stand-in for the IDE's UInjectionHost.
package org.jetbrains.uast.expressions;

import com.intellij.psi.PsiElement;

public interface UInjectionHost {
  PsiElement getSourcePsi();
}
