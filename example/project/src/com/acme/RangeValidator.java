/*
 * Accepts a value no greater than the annotation's max and counts null as valid; with max 150, 150
 * passes and 151 fails.
 */
package com.acme;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

public class RangeValidator implements ConstraintValidator<Range, Long> {
  private long myMax;

  @Override
  public void initialize(Range range) { myMax = range.max(); }

  @Override
  public boolean isValid(Long value, ConstraintValidatorContext context) { return value == null || value <= myMax; }
}
