package app.resources2.document;

/**
 * How a report image fills its box; an image without one keeps its aspect ratio.
 */
public enum ImageSizeMode {

	/** Fills the whole box, aspect ratio ignored. */
	psStretch,

	;
}
