/*
 * Example bean whose name and active fields carry constraints with message keys in braces. The
 * example start resolves these keys to properties and folds them to their text; the constraints
 * for age come from the XML mapping instead.
 */
package com.acme;

import javax.validation.constraints.AssertTrue;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

public class Person {
  @NotNull(message = "{person.name.required}")
  @Size(message = "{person.name.size}")
  private String name;
  private long age;
  @AssertTrue(message = "{person.active.note}")
  private boolean active;

  public String getName() { return name; }

  public long getAge() { return age; }

  public boolean isActive() { return active; }
}
