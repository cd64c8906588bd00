// Stand-in for the IDE's XmlDocument.
package com.intellij.psi.xml;

public interface XmlDocument {
  XmlTag getRootTag();
}
