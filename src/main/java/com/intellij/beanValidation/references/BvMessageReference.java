/*
 * Resolves the key between braces in a constraint message literal to every property in the project
 * with that key. resolve() returns a target only when exactly one property matches, so duplicates
 * or no match give null and only multiResolve lists them.
 */
package com.intellij.beanValidation.references;

import com.intellij.lang.properties.PropertiesImplUtil;
import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiPolyVariantReference;
import com.intellij.psi.PsiReferenceBase;
import com.intellij.psi.ResolveResult;

/**
 * The key inside "{...}" of a constraint's message; resolves to the properties with that key.
 */
public class BvMessageReference extends PsiReferenceBase<PsiElement> implements PsiPolyVariantReference {
  public BvMessageReference(PsiElement element, TextRange range) {
    // Soft, so a key that has no property is not flagged as an unresolved reference.
    super(element, range, true);
  }

  @Override
  public ResolveResult[] multiResolve(boolean incompleteCode) {
    // The range is relative to the literal's text with its quotes, so for "{a.b}" the range 2..5
    // gives a.b.
    String key = getRangeInElement().substring(getElement().getText());
    return PropertiesImplUtil.findPropertiesByKey(getElement().getProject(), key).stream()
      .map(property -> (ResolveResult)() -> property).toArray(ResolveResult[]::new);
  }

  @Override
  public PsiElement resolve() {
    ResolveResult[] results = multiResolve(false);
    return results.length == 1 ? results[0].getElement() : null;
  }
}
