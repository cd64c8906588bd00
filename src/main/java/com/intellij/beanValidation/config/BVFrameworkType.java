/*
 * Registers Bean Validation as a framework type that is recognized through its library, shown
 * under a localized name and grouped under Java EE frameworks.
 */
package com.intellij.beanValidation.config;

import com.intellij.beanValidation.resources.BVBundle;
import com.intellij.framework.FrameworkGroup;
import com.intellij.framework.library.LibraryBasedFrameworkType;
import com.intellij.javaee.framework.JavaeeFrameworkGroup;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BVFrameworkType extends LibraryBasedFrameworkType {
  protected BVFrameworkType() {
    // Ties the id "bean-validation" to BeanValidationLibraryType, so the framework counts as
    // present when that library type is detected.
    super("bean-validation", BeanValidationLibraryType.class);
  }

  @Override
  @NotNull
  public String getPresentableName() {
    return BVBundle.message("bv.framework.name");
  }

  @Override
  public @Nullable FrameworkGroup<?> getParentGroup() {
    return JavaeeFrameworkGroup.INSTANCE;
  }
}
