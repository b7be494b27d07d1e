/*
 * Animates a zoom on the view's frames: each run takes the eased fraction of the elapsed 300 ms,
 * zooms from the current scale toward the interpolated one, optionally shifts toward the centre,
 * shows the matrix and reposts itself until the fraction reaches 1.
 */
package de.zentedor.tools.ui.gesture;

import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * Zooms an image to a target scale around a focus point within 300 ms. With toCenter the focus
 * point also moves to the middle of the view.
 */
final class ZoomAnimation implements Runnable {

	private static final long DURATION = 300L;

	private final ImageController controller;
	private final Interpolator interpolator = new AccelerateDecelerateInterpolator();
	private final long start = SystemClock.uptimeMillis();
	private final float startScale;
	private final float targetScale;
	private final float focusX;
	private final float focusY;
	private final boolean toCenter;
	private float lastFraction = 0f;

	ZoomAnimation(ImageController controller, float targetScale, float focusX, float focusY, boolean toCenter) {
		this.controller = controller;
		this.startScale = controller.currentState().scale;
		this.targetScale = targetScale;
		this.focusX = focusX;
		this.focusY = focusY;
		this.toCenter = toCenter;
		controller.setState(TouchState.stAnimate);
	}

	@Override
	public void run() {
		final float fraction = interpolator.getInterpolation(Math.min(1f, (SystemClock.uptimeMillis() - start) / (float) DURATION));
		final ImageController.ImageState state = controller.currentState();
		final float scale = startScale + (targetScale - startScale) * fraction;
		// zoomBy multiplies the current scale, so the factor is the wanted scale over the current
		// one; e.g. a current scale of 1.5 and a wanted 2 give a factor of 1.333.
		controller.zoomBy(scale / state.scale, focusX, focusY);
		if (toCenter) {
			// Only the fraction gained since the last frame is applied, so the steps add up to the
			// whole move of the focus point to the centre.
			final float step = fraction - lastFraction;
			state.matrix.postTranslate((controller.view.getWidth() / 2f - focusX) * step, (controller.view.getHeight() / 2f - focusY) * step);
			controller.refresh();
		}
		lastFraction = fraction;
		controller.setMatrix(state.matrix);
		if (fraction < 1f) {
			controller.startAnimation(this);
		} else {
			controller.setState(TouchState.stNone);
		}
	}
}
