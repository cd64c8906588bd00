/*
 * Formats messages from the BVBundle resource bundle with MessageFormat, so {0} in a text takes
 * the first param; an unknown key throws MissingResourceException.
 */
package com.intellij.beanValidation.resources;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public final class BVBundle {
  private static final ResourceBundle BUNDLE = ResourceBundle.getBundle("com.intellij.beanValidation.resources.BVBundle");

  public static String message(String key, Object... params) {
    return MessageFormat.format(BUNDLE.getString(key), params);
  }
}
