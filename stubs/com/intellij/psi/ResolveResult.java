// Stand-in for the IDE's ResolveResult.
package com.intellij.psi;

public interface ResolveResult {
  PsiElement getElement();
}
