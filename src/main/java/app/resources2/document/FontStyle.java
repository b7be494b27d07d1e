package app.resources2.document;

/**
 * Font styles a report text can take on top of the plain font.
 */
public enum FontStyle {

	fsBold,

	;
}
