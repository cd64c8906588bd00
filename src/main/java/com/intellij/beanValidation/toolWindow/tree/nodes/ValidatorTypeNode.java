/*
 * Tree node for a constraint validator class, labelled with the class's simple name. Its icon
 * tells library validators apart from project ones. Only the parent and the class are passed on to
 * PsiMemberSimpleNode, and getMember reads the class back from there.
 */
package com.intellij.beanValidation.toolWindow.tree.nodes;

import com.intellij.beanValidation.utils.BVUtils;
import com.intellij.ide.projectView.PresentationData;
import com.intellij.openapi.module.Module;
import com.intellij.psi.PsiClass;
import com.intellij.ui.treeStructure.SimpleNode;

import icons.BVCoreIcons;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;

public class ValidatorTypeNode extends PsiMemberSimpleNode<PsiClass> {

  protected ValidatorTypeNode(@NotNull Module module, @NotNull PsiClass validatorClass, SimpleNode parent) {
    super(parent, validatorClass);
  }

  @Override
  protected void update(PresentationData presentation) {
    super.update(presentation);
    presentation.addText(getMember().getName(), getPlainAttributes());
    // isInLibrary picks LibValidator for classes that come from libraries and ConstraintValidator
    // for all others.
    Icon icon = BVUtils.isInLibrary(getMember()) ? BVCoreIcons.LibValidator : BVCoreIcons.ConstraintValidator;
    presentation.setIcon(icon);
  }
}
