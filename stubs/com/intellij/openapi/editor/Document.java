// Stand-in for the IDE's Document.
package com.intellij.openapi.editor;

public interface Document {
}
