/*
 * Attaches a message reference to string literals passed as the message parameter of a Bean
 * Validation constraint, meaning an annotation whose class is itself annotated with
 * javax.validation.Constraint. Literals for other parameters, and literals inside other
 * annotations, get no reference.
 */
package com.intellij.beanValidation.references;

import com.intellij.beanValidation.utils.BVUtils;
import com.intellij.openapi.util.TextRange;
import com.intellij.patterns.PlatformPatterns;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiLiteralExpression;
import com.intellij.psi.PsiReference;
import com.intellij.psi.PsiReferenceContributor;
import com.intellij.psi.PsiReferenceProvider;
import com.intellij.psi.PsiReferenceRegistrar;

import kotlin.Pair;

import org.jetbrains.uast.UAnnotation;
import org.jetbrains.uast.UastUtils;
import org.jetbrains.uast.expressions.UInjectionHost;

public class BvMessageReferenceContributor extends PsiReferenceContributor {
  @Override
  public void registerReferenceProviders(PsiReferenceRegistrar registrar) {
    registrar.registerReferenceProvider(PlatformPatterns.psiElement(PsiLiteralExpression.class), new PsiReferenceProvider() {
      @Override
      public PsiReference[] getReferencesByElement(PsiElement element) {
        // UAST pairs the literal with its containing annotation and the name of the parameter it
        // is passed to.
        Pair<UAnnotation, String> entry = UastUtils.getContainingUAnnotationEntry(UastUtils.toUElement(element, UInjectionHost.class));
        if (entry == null || !"message".equals(entry.getSecond()) || !BVUtils.isBeanValidationAnnotation(entry.getFirst())) {
          return PsiReference.EMPTY_ARRAY;
        }
        String text = element.getText();
        // Only the first brace pair counts: for "{a}{b}" the range covers a alone; with no { at
        // all, or no } after it as in "}{", there is no reference.
        int start = text.indexOf('{');
        int end = text.indexOf('}', start);
        return start < 0 || end < 0 ? PsiReference.EMPTY_ARRAY : new PsiReference[]{new BvMessageReference(element, new TextRange(start + 1, end))};
      }
    });
  }
}
