// Stand-in for the IDE's NotNull.
package org.jetbrains.annotations;

import static java.lang.annotation.ElementType.*;

@java.lang.annotation.Target({TYPE_USE, METHOD, PARAMETER, FIELD})
public @interface NotNull {}
