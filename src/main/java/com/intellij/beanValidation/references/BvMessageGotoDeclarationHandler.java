/*
 * Holds one static Boolean user-data Key; code that stores or reads the flag must use this same
 * instance.
 */
package com.intellij.beanValidation.references;

import com.intellij.openapi.util.Key;

public class BvMessageGotoDeclarationHandler {
  public static final Key<Boolean> BV_MESSAGE_REFERENCE_VALUE = Key.create("BV_MESSAGE_REFERENCE_VALUE");
}
