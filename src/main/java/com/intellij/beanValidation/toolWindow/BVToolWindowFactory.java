/*
 * Fills the Bean Validation tool window with one BVModuleNode root per project module, in the
 * order the module manager returns them. Each node builds its constraint and mapping subtrees only
 * when asked for its children.
 */
package com.intellij.beanValidation.toolWindow;

import com.intellij.beanValidation.toolWindow.tree.nodes.BVModuleNode;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.module.ModuleManager;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.wm.ToolWindow;
import com.intellij.openapi.wm.ToolWindowFactory;

public class BVToolWindowFactory implements ToolWindowFactory {
  @Override
  public void createToolWindowContent(Project project, ToolWindow toolWindow) {
    for (Module module : ModuleManager.getInstance(project).getModules()) {
      toolWindow.getRoots().add(new BVModuleNode(module));
    }
  }
}
