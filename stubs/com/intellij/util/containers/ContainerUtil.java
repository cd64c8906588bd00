// Stand-in for the IDE's ContainerUtil.
package com.intellij.util.containers;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

public final class ContainerUtil {
  @SafeVarargs
  public static <T> void addAll(Collection<? super T> collection, T... elements) {
    Collections.addAll(collection, elements);
  }

  public static <T> Set<T> createMaybeSingletonSet(T element) {
    return element == null ? Collections.emptySet() : Collections.singleton(element);
  }
}
