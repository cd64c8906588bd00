/*
 * Resolves a field name in a bean's XML description to a field of the bean class that
 * BVUtils.getBeanClass finds from the context, and writes a field back as its name. getVariants
 * supplies the field list, which fromString reuses for lookup and the custom reference reuses for
 * completion, so all three see the same fields. Without a bean class there are none.
 */
package com.intellij.beanValidation.model.converters;

import com.intellij.beanValidation.utils.BVUtils;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiField;
import com.intellij.psi.PsiReference;
import com.intellij.psi.PsiReferenceBase;
import com.intellij.util.xml.ConvertContext;
import com.intellij.util.xml.CustomReferenceConverter;
import com.intellij.util.xml.GenericDomValue;
import com.intellij.util.xml.ResolvingConverter;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BvFieldNameConverter extends ResolvingConverter<PsiField> implements CustomReferenceConverter<PsiField> {
  @Override
  public @NotNull Collection<? extends PsiField> getVariants(@NotNull ConvertContext context) {
    PsiClass beanClass = BVUtils.getBeanClass(context);
    return (beanClass == null) ? Collections.emptyList() : Arrays.asList(beanClass.getFields());
  }

  @Override
  public PsiField fromString(@Nullable @NonNls String s, @NotNull ConvertContext context) {
    if (s == null) return null;
    // A linear scan returns the first field whose name matches exactly; a case difference or an
    // unknown name gives null.
    for (PsiField field: getVariants(context)) {
      if (s.equals(field.getName())) {
        return field;
      }
    }
    return null;
  }

  @Override
  public String toString(@Nullable PsiField psiField, @NotNull ConvertContext context) {
    return (psiField == null) ? null : psiField.getName();
  }

  @Override
  public PsiReference @NotNull [] createReferences(GenericDomValue<PsiField> domValue, PsiElement element, ConvertContext context) {
    // The reference is soft, and its resolve reads the DOM value, which goes back through
    // fromString, so reference and converter agree.
    PsiReferenceBase ref = new PsiReferenceBase<PsiElement>(element, true) {
      @Override
      public PsiElement resolve() {
        return domValue.getValue();
      }

      @Override
      public Object @NotNull [] getVariants() {
        return BvFieldNameConverter.this.getVariants(context).toArray();
      }
    };
    return new PsiReference[] { ref };
  }
}
