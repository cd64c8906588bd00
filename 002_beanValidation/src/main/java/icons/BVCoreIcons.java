package icons;

import com.intellij.openapi.util.IconLoader;

import javax.swing.Icon;

public interface BVCoreIcons {
  Icon BeanValidation = IconLoader.getIcon("/icons/beanValidation.png", BVCoreIcons.class);
  Icon Xml = IconLoader.getIcon("/icons/xml.png", BVCoreIcons.class);
  Icon ConstraintMappings = IconLoader.getIcon("/icons/constraintMappings.png", BVCoreIcons.class);
  Icon Constraints = IconLoader.getIcon("/icons/constraints.png", BVCoreIcons.class);
  Icon FieldInXml = IconLoader.getIcon("/icons/fieldInXml.png", BVCoreIcons.class);
  Icon GetterInXml = IconLoader.getIcon("/icons/getterInXml.png", BVCoreIcons.class);
  Icon LibValidator = IconLoader.getIcon("/icons/libValidator.png", BVCoreIcons.class);
  Icon ConstraintValidator = IconLoader.getIcon("/icons/constraintValidator.png", BVCoreIcons.class);
}
