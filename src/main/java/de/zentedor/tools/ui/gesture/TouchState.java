package de.zentedor.tools.ui.gesture;

/**
 * What the finger is doing with an image of an ImageController.
 */
public enum TouchState {
	stNone,
	stDrag,
	stZoom,
	stFling,
	stAnimate
}
