/*
 * Resolves a parameter name inside a constraint's XML to a method of the annotation type named by
 * the enclosing Constraint, and writes a method back as its bare name. Completion and resolution
 * share the same lookup: find the nearest Constraint ancestor, then read its annotation class.
 * Both give an empty result when there is no ancestor, or when the class is missing or is not an
 * annotation type.
 */
package com.intellij.beanValidation.model.converters;

import com.intellij.beanValidation.model.xml.Constraint;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiMethod;
import com.intellij.util.containers.ContainerUtil;
import com.intellij.util.xml.ConvertContext;
import com.intellij.util.xml.ResolvingConverter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AnnotationParameterConverter extends ResolvingConverter<PsiMethod> {
  @Override
  public @NotNull Collection<? extends PsiMethod> getVariants(@NotNull ConvertContext context) {
    List<PsiMethod> methods = new ArrayList<>();
    // The strict lookup skips the invocation element itself and climbs to the nearest enclosing
    // Constraint.
    Constraint constraint = context.getInvocationElement().getParentOfType(Constraint.class, true);
    if (constraint == null) return methods;

    PsiClass annotationClass = constraint.getAnnotation().getValue();
    if (annotationClass == null || !annotationClass.isAnnotationType()) return methods;

    ContainerUtil.addAll(methods, annotationClass.getMethods());
    return methods;
  }

  @Override
  public PsiMethod fromString(@Nullable @NonNls String s, @NotNull ConvertContext context) {
    Constraint constraint = context.getInvocationElement().getParentOfType(Constraint.class, true);
    if (constraint == null || s == null) return null;

    PsiClass annotationClass = constraint.getAnnotation().getValue();
    if (annotationClass == null || !annotationClass.isAnnotationType()) return null;

    PsiMethod[] methods = annotationClass.findMethodsByName(s, true);
    // Zero matches and several same-named methods both yield null, so only an unambiguous name
    // resolves.
    return (methods.length == 1) ? methods[0] : null;
  }

  @Override
  public String toString(@Nullable PsiMethod method, @NotNull ConvertContext context) {
    return (method == null) ? null : method.getName();
  }
}
