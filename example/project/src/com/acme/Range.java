/*
 * Constraint annotation checked at run time by RangeValidator. Only max has no default, so a use
 * or XML mapping must give it; message, groups and payload are the elements the Bean Validation
 * standard requires of every constraint.
 */
package com.acme;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import javax.validation.Constraint;
import javax.validation.Payload;

@Constraint(validatedBy = RangeValidator.class)
@Retention(RetentionPolicy.RUNTIME)
public @interface Range {
  long max();
  Mode mode() default Mode.LENIENT;
  boolean inclusive() default true;
  char unit() default 'y';
  String message() default "{com.acme.Range.message}";
  Class<?>[] groups() default {};
  Class<? extends Payload>[] payload() default {};
}
