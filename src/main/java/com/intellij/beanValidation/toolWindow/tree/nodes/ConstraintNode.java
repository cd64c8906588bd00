/*
 * Renders one XML-defined constraint as an annotation-style label such as @Size(min = 1, max =
 * 10). The constructor resolves the annotation attribute to a PsiClass. The update method prints
 * the class name, then each element whose name resolves to a method, and uses that method's return
 * type to decide how addValue formats and colours each value.
 */
package com.intellij.beanValidation.toolWindow.tree.nodes;

import com.intellij.beanValidation.model.xml.Constraint;
import com.intellij.beanValidation.model.xml.Element;
import com.intellij.ide.projectView.PresentationData;
import com.intellij.psi.PsiArrayType;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiClassType;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiMethod;
import com.intellij.psi.PsiType;
import com.intellij.psi.util.TypeConversionUtil;
import com.intellij.ui.JBColor;
import com.intellij.ui.SimpleTextAttributes;
import com.intellij.ui.treeStructure.SimpleNode;
import com.intellij.util.ui.PlatformColors;
import com.intellij.util.ui.UIUtil;
import com.intellij.util.xml.GenericDomValue;

import java.awt.Color;
import java.util.List;

public class ConstraintNode extends AbstractBvXmlNode {

  private final Constraint myConstraint;
  private final PsiClass myClass;

  /**
   * Text styles for each part of the label: annotation name, punctuation, element names, booleans
   * and .class, numbers and other primitives, strings, and enum constants.
   */
  private static final SimpleTextAttributes ANNO = new SimpleTextAttributes(SimpleTextAttributes.STYLE_PLAIN, new Color(128, 128, 0));
  private static final SimpleTextAttributes PLAIN = new SimpleTextAttributes(SimpleTextAttributes.STYLE_PLAIN, UIUtil.getLabelForeground());
  private static final SimpleTextAttributes BOLD = new SimpleTextAttributes(SimpleTextAttributes.STYLE_BOLD, UIUtil.getLabelForeground());
  private static final SimpleTextAttributes BOOL = new SimpleTextAttributes(SimpleTextAttributes.STYLE_BOLD, new Color(0, 0, 128));
  private static final SimpleTextAttributes NUM = new SimpleTextAttributes(SimpleTextAttributes.STYLE_PLAIN, PlatformColors.BLUE);
  private static final SimpleTextAttributes STRING = new SimpleTextAttributes(SimpleTextAttributes.STYLE_BOLD, new Color(0, 128, 0));
  private static final SimpleTextAttributes ENUM = new SimpleTextAttributes(SimpleTextAttributes.STYLE_BOLD, new Color(0x660E7A));

  public ConstraintNode (final SimpleNode parent, Constraint constraint) {
    super(parent, constraint.getAnnotation().getValue(), constraint.getAnnotation().getXmlAttributeValue());
    myConstraint =constraint;
    // The element from getPsiElement is cast directly, so it has to be a PsiClass or null.
    myClass = (PsiClass) getPsiElement();
  }

  @Override
  protected void update(final PresentationData presentation) {
    super.update(presentation);
    if(myClass == null) {
      presentation.addText("@unknown", new SimpleTextAttributes(16, JBColor.RED));
      return;
    }
    presentation.addText("@" + myClass.getName(), ANNO);

    List<Element> elements = myConstraint.getElements();
    if(!elements.isEmpty()) {
      presentation.addText("(", PLAIN);
      // Stays true until the first element is actually printed, so skipped elements never leave a
      // leading or doubled comma.
      boolean first = true;
      for (int i = 0; i < elements.size(); i++) {
        Element element = elements.get(i);
        PsiMethod method = element.getName().getValue();
        // An element whose name does not resolve to an annotation method is left out of the label
        // completely.
        if(method != null) {
          PsiType type = method.getReturnType();
          // Elements whose method has no return type are skipped entirely, including the
          // separator.
          if (type == null) continue;

          if (!first) presentation.addText(", ", PLAIN);
          first = false;
          presentation.addText(String.valueOf(element.getName()), BOLD);
          presentation.addText(" = ", PLAIN);

          // For an array member such as String[] groups, each value is formatted by the component
          // type, so every entry is shown quoted as a String.
          if (type instanceof PsiArrayType) {
            type = ((PsiArrayType)type).getComponentType();
          }

          final List<GenericDomValue<String>> values = element.getValues();
          // With no list of values, the single value attribute is shown bare. Otherwise the values
          // are shown as {a, b}, with commas only between entries.
          if (values.isEmpty()) {
            addValue(element.getValue(), type, presentation);
          }
          else {
            presentation.addText("{", PLAIN);
            for (int j = 0; j < values.size(); j++) {
              addValue(values.get(j).getValue(), type, presentation);
              if (j < values.size() - 1) {
                presentation.addText(", ", PLAIN);
              }
            }
            presentation.addText("}", PLAIN);
          }
        }
      }
      // Printed whenever the element list is non-empty, so if every element was skipped the label
      // ends in an empty ().
      presentation.addText(")", PLAIN);
    }
  }

  /**
   * Formats one raw value by checking the declared type in a fixed order: primitives and wrappers,
   * then String, then Class, then enum, then plain text. Examples: boolean true gives true in
   * BOOL, int 5 gives 5 in NUM, String abc gives "abc", Class com.a.B gives B.class, and enum
   * constant FIELD of ElementType gives ElementType.FIELD.
   */
  private static void addValue(String val, PsiType type, PresentationData presentation) {
    // Both primitive boolean and the boxed java.lang.Boolean count as boolean here.
    final boolean isBool = TypeConversionUtil.isBooleanType(type) || "java.lang.Boolean".equals(type.getCanonicalText());
    final boolean isNum = TypeConversionUtil.isNumericType(type);
    final boolean isString = "java.lang.String".equals(type.getCanonicalText());
    PsiClass typeClass = type instanceof PsiClassType ? ((PsiClassType)type).resolve() : null;
    final boolean isClass = typeClass != null && "java.lang.Class".equals(typeClass.getQualifiedName());
    final boolean isEnum = typeClass != null && typeClass.isEnum();

    // Boolean values use the BOOL style. Every other primitive or wrapper uses NUM, and is wrapped
    // in single quotes unless it is numeric.
    if(TypeConversionUtil.isPrimitive(type.getCanonicalText()) || TypeConversionUtil.isPrimitiveWrapper(type.getCanonicalText())) {
      presentation.addText(isBool || isNum ? val : "'" + val + "'", isBool ? BOOL : NUM);
    } else if(isString) {
      presentation.addText("\"" + val + "\"", STRING);
    } else if(isClass) {
      // Only the text after the last dot is kept, so java.lang.String is shown as String.class.
      int ind = val.lastIndexOf(".");
      if(ind != -1) {
        val = val.substring(ind + 1);
      }
      presentation.addText(val, PLAIN);
      presentation.addText(".class", BOOL);
    } else if(isEnum) {
      // The enum's simple name qualifies the constant, while the constant itself gets the ENUM
      // style.
      presentation.addText(typeClass.getName() + ".", PLAIN);
      presentation.addText(val, ENUM);
    } else {
      presentation.addText(val, PLAIN);
    }
  }

}
