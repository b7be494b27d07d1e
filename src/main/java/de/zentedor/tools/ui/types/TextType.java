package de.zentedor.tools.ui.types;

/**
 * How a CsTextView reads its csValue attribute.
 */
public enum TextType {
  ttString,
  ttInteger,
  ttFloat,
  ttDouble,
  ttHtml;

  /**
   * The constant with this name (case ignored); ttString for null or an unknown name.
   */
  public static final TextType fromName(String name) {
    for (TextType type : values())
      if (type.name().equalsIgnoreCase(name))
        return type;
    return ttString;
  }
}
