package de.zentedor.tools.ui.types;

import java.util.Locale;

/**
 * Case conversion that a CsTextView applies to its text.
 */
public enum TextCaseType {
  ctNormal,
  ctUpper,
  ctLower;

  /**
   * The constant with this name (case ignored); ctNormal for null or an unknown name.
   */
  public static final TextCaseType fromName(String name) {
    for (TextCaseType type : values())
      if (type.name().equalsIgnoreCase(name))
        return type;
    return ctNormal;
  }

  /**
   * By ordinal; ctNormal for an unknown index.
   */
  public static final TextCaseType fromIndex(int index) {
    final TextCaseType[] types = values();
    return ((index >= 0) && (index < types.length)) ? types[index] : ctNormal;
  }

  public final String apply(String text) {
    if (text == null)
      return null;
    switch (this) {
      case ctUpper:
        return text.toUpperCase(Locale.getDefault());
      case ctLower:
        return text.toLowerCase(Locale.getDefault());
      default:
        return text;
    }
  }
}
