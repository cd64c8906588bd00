// Stand-in for the IDE's XmlTagValue.
package com.intellij.psi.xml;

public interface XmlTagValue {
  String getTrimmedText();
}
