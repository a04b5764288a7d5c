/*
 * Enumerates editor data keys, each pairing a string key with its default value.
 */
package com.soldarex.uidesigner.rcp.document;

public enum EditorDataKeys {

  NODE_LOCKED("locked", false);

  public final String key;
  public final Object defaultValue;

  EditorDataKeys(String key, Object defaultValue) {
    this.key = key;
    this.defaultValue = defaultValue;
  }

}
