/*
 * Turns detected gestures into controller actions. A fling stops any running fling animation and
 * starts a new one seeded with the velocity. A double tap goes first to the controller's handler,
 * then, when idle and zoomable, animates toward the minimum or maximum scale at the tap point.
 * Single taps, double-tap events and long presses are passed straight to the controller.
 */
package de.zentedor.tools.ui.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {
  
	private final ImageController controller;
	
	protected ZoomGestureListener(final ImageController controller) {
		super();
		this.controller = controller;
	}
	
	@Override
	public final boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
        if (null != controller.flingAnimation) {
        	controller.flingAnimation.stop();	
        }
		// Velocities are truncated to whole pixels per second before the animation gets them.
		controller.flingAnimation = new FlingAnimation(controller, (int)velocityX, (int)velocityY);
		controller.startAnimation(controller.flingAnimation);
		return super.onFling(e1, e2, velocityX, velocityY);
	}
	
	@Override
	public final boolean onDoubleTap(final MotionEvent e) {
		boolean consumed = controller.handleDoubleTap(e);
		if (controller.state == TouchState.stNone && controller.zoomable) {
            // double tap toggles between minimum and maximum scale while no gesture is in progress
            final float targetZoom = controller.currentState().scale == controller.minScale ? controller.maxScale : controller.minScale;
            final ZoomAnimation zoomAnim = new ZoomAnimation(controller, targetZoom, e.getX(), e.getY(), false);
            controller.startAnimation(zoomAnim);
            // Once the zoom starts, the tap counts as handled whatever the controller's own
            // handler returned.
            consumed = true;
        }
		return consumed;
	}
	
	@Override
	public final boolean onDoubleTapEvent(final MotionEvent e) {
		return controller.handleDoubleTapEvent(e);
	}
	
	@Override
	public final boolean onSingleTapConfirmed(final MotionEvent e) {
		return controller.handleSingleTap(e);
	}
	
	@Override
	public final void onLongPress(final MotionEvent e) {
		controller.handleLongPress();
	}
}
