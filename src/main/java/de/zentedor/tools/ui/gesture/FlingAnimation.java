/*
 * Moves a flung image frame by frame: the constructor starts an unbounded OverScroller fling from
 * the origin and marks the controller as flinging; each run applies the scroller's step since the
 * last frame and reposts itself until the scroller ends or stop is called.
 */
package de.zentedor.tools.ui.gesture;

import android.widget.OverScroller;

/**
 * Keeps a flung image moving, slowing down, within its bounds.
 */
final class FlingAnimation implements Runnable {

	private final ImageController controller;
	private final OverScroller scroller;
	private int lastX = 0;
	private int lastY = 0;
	private boolean stopped = false;

	FlingAnimation(ImageController controller, int velocityX, int velocityY) {
		this.controller = controller;
		scroller = new OverScroller(controller.view.getContext());
		scroller.fling(0, 0, velocityX, velocityY, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
		controller.setState(TouchState.stFling);
	}

	final void stop() {
		stopped = true;
		scroller.forceFinished(true);
		// Resets the state only while it is still the fling's, so a gesture that took over keeps
		// its own.
		if (controller.state == TouchState.stFling) {
			controller.setState(TouchState.stNone);
		}
	}

	@Override
	public void run() {
		if (stopped || !scroller.computeScrollOffset()) {
			stop();
			return;
		}
		final int x = scroller.getCurrX();
		final int y = scroller.getCurrY();
		final ImageController.ImageState state = controller.currentState();
		// Each step is clamped, so the image never leaves its bounds.
		state.matrix.postTranslate(ImageController.clampDelta(x - lastX, state.boundsX, controller.horizontalOverflow()),
			ImageController.clampDelta(y - lastY, state.boundsY, controller.verticalOverflow()));
		lastX = x;
		lastY = y;
		controller.refresh();
		controller.setMatrix(state.matrix);
		controller.startAnimation(this);
	}
}
