/*
 * Kinds of grouping node: a module, its constraints and its constraint mappings.
 */
package com.intellij.beanValidation.toolWindow.tree.nodes;

public enum BVNodeTypes {
  MODULE, CONSTRAINTS, CONSTRAINT_MAPPINGS
}
