/*
 * Icons for the Bean Validation tree, each loaded once when the interface is first used, from
 * /icons/<name>.png resolved against this class. For example, ConstraintValidator is
 * /icons/constraintValidator.png, which is the path the tree printout shows.
 */
package icons;

import com.intellij.openapi.util.IconLoader;

import javax.swing.Icon;

public interface BVCoreIcons {
  Icon BeanValidation = load("beanValidation");
  Icon Xml = load("xml");
  Icon ConstraintMappings = load("constraintMappings");
  Icon Constraints = load("constraints");
  Icon FieldInXml = load("fieldInXml");
  Icon GetterInXml = load("getterInXml");
  Icon LibValidator = load("libValidator");
  Icon ConstraintValidator = load("constraintValidator");

  private static Icon load(String name) {
    return IconLoader.getIcon("/icons/" + name + ".png", BVCoreIcons.class);
  }
}
