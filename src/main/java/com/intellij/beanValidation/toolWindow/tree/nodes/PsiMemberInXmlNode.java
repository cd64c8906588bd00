/*
 * Tree node for a field or getter named in mapping XML, keeping both the member and the XML
 * attribute value that refers to it. The label shows the member name, in error style once the
 * member is no longer valid, followed by the XML file name in grey italics. The tooltip is the
 * member's source text.
 */
package com.intellij.beanValidation.toolWindow.tree.nodes;

import com.intellij.ide.projectView.PresentationData;
import com.intellij.psi.PsiField;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiMember;
import com.intellij.psi.xml.XmlAttributeValue;
import com.intellij.ui.SimpleTextAttributes;
import com.intellij.ui.treeStructure.SimpleNode;

import icons.BVCoreIcons;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;

public class PsiMemberInXmlNode extends AbstractBvXmlNode {

  private final PsiMember myMember;
  private final XmlAttributeValue myAttr;

  public PsiMemberInXmlNode(@NotNull PsiMember member, SimpleNode parent, XmlAttributeValue value) {
    super(parent, member, value);
    myMember = member;
    myAttr = value;
  }

  public PsiMember getMember() {
    return myMember;
  }

  @Override
  protected void update(PresentationData presentation) {
    super.update(presentation);
    presentation.setTooltip(myMember.getText());
    // Any member that is not a PsiField gets the getter icon.
    Icon icon = myMember instanceof PsiField ? BVCoreIcons.FieldInXml : BVCoreIcons.GetterInXml;
    presentation.setIcon(icon);
    presentation.addText(myMember.getName(), !myMember.isValid() ? getErrorAttributes() : getPlainAttributes());
    PsiFile xmlFile = myAttr.getContainingFile();
    if (xmlFile != null) {
      presentation.addText(" (" + xmlFile.getName() + ")", SimpleTextAttributes.GRAY_ITALIC_ATTRIBUTES);
    }
  }

  @Override
  protected void doUpdate() {
    // Overridden so that this step only clears the coloured text fragments added earlier.
    clearColoredText();
  }
}
