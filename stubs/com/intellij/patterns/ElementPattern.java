// Stand-in for the IDE's ElementPattern.
package com.intellij.patterns;

public interface ElementPattern<T> {
  boolean accepts(Object o);
}
