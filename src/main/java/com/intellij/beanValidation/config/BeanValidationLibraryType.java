/*
 * Defines a downloadable Bean Validation library type with a name, id and icon; its offered
 * versions are read from a bundled XML resource.
 */
package com.intellij.beanValidation.config;

import com.intellij.framework.library.DownloadableLibraryType;

import icons.BVCoreIcons;

import java.net.URL;

public class BeanValidationLibraryType extends DownloadableLibraryType {
  @SuppressWarnings("ConstantConditions")
  public BeanValidationLibraryType() {
    super("Bean Validation", "BeanValidation", "bean-validation", BVCoreIcons.BeanValidation,
          new URL[]{BeanValidationLibraryType.class.getResource("/resources/versions/bv.xml")});
  }

  @Override
  public String[] getDetectionClassNames() {
    // A classpath holding this annotation type is treated as containing the library.
    return new String[]{"javax.validation.Constraint"};
  }
}
