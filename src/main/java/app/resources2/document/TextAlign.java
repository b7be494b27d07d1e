package app.resources2.document;

/**
 * Horizontal alignment of report text; text without one is left aligned.
 */
public enum TextAlign {

	taCenter,

	;
}
