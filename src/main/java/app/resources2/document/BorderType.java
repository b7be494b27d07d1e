package app.resources2.document;

/**
 * Sides of a layout box that get a border line.
 */
public enum BorderType {

	btNone,
	btAll,
	btBottom,
	btLeft,

	;
}
