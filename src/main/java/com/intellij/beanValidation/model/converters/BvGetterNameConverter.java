/*
 * Resolves a property name in a bean's XML description to a simple getter of the bean class that
 * BVUtils.getBeanClass finds, and writes a getter back as its property name. getAllGetters
 * supplies the candidates, and fromString matches against the property name derived from each one,
 * so a stored value names the property, not the method.
 */
package com.intellij.beanValidation.model.converters;

import com.intellij.beanValidation.utils.BVUtils;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiMethod;
import com.intellij.psi.util.PropertyUtilBase;
import com.intellij.util.xml.ConvertContext;
import com.intellij.util.xml.GenericDomValue;
import com.intellij.util.xml.ResolvingConverter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BvGetterNameConverter extends ResolvingConverter<PsiMethod> {
  @Override
  public @NotNull Collection<? extends PsiMethod> getVariants(@NotNull ConvertContext context) {
    PsiClass beanClass = BVUtils.getBeanClass(context);
    return (beanClass == null) ? Collections.emptyList() : getAllGetters(beanClass);
  }

  private static Collection<PsiMethod> getAllGetters(PsiClass beanClass) {
    List<PsiMethod> getters = new ArrayList<>();
    for (PsiMethod method: beanClass.getMethods()) {
      // Only simple property getters count, so other methods of the class are never offered or
      // resolved.
      if (PropertyUtilBase.isSimplePropertyGetter(method)) {
        getters.add(method);
      }
    }
    return getters;
  }

  @Override
  public PsiMethod fromString(@Nullable @NonNls String s, @NotNull ConvertContext context) {
    if (s == null) return null;
    for (PsiMethod method: getVariants(context)) {
      // For a getter getFirstName the compared name is firstName; the first getter with that
      // property name wins.
      if (s.equals(PropertyUtilBase.getPropertyName(method))) {
        return method;
      }
    }
    return null;
  }

  @Override
  public String toString(@Nullable PsiMethod psiMethod, @NotNull ConvertContext context) {
    return (psiMethod == null) ? null : PropertyUtilBase.getPropertyName(psiMethod);
  }

  @Override
  public void handleElementRename(GenericDomValue<PsiMethod> genericValue, ConvertContext context, String newElementName) {
    // A rename delivers the new method name, e.g. getFullName, which is turned into the property
    // name fullName before the stored value is updated.
    super.handleElementRename(genericValue, context, PropertyUtilBase.getPropertyName(newElementName));
  }
}
