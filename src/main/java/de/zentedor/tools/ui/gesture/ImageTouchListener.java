/*
 * Feeds each touch event to the controller's scale and gesture detectors, then handles one-finger
 * panning itself. On down it records the point, stops any running fling and enters drag. On move
 * in drag it shifts the current state's matrix by the finger delta, clamped on each axis. Up or
 * pointer-up returns to the idle state. Whatever the state, it then pushes the current matrix to
 * the controller, forwards the raw event and commits, and it always reports the event as consumed.
 */
package de.zentedor.tools.ui.gesture;

import android.annotation.SuppressLint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

public final class ImageTouchListener implements View.OnTouchListener {

	private final ImageController controller;
	/**
	 * Previous finger position, reused across events; it is set on down and after each applied
	 * move, so each move translates only by the distance since the last one.
	 */
	private final PointF lastPoint = new PointF();
	
	protected ImageTouchListener(final ImageController controller) {
		super();
		this.controller = controller;
	}
	
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		controller.scaleDetector.onTouchEvent(event);
		controller.gestureDetector.onTouchEvent(event);
		final PointF thisPoint = new PointF(event.getX(), event.getY());

        // In any other state the switch is skipped, but the matrix is still pushed and committed
        // below.
        if (TouchState.stNone == controller.state
        || TouchState.stDrag == controller.state
        || TouchState.stFling == controller.state) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastPoint.set(thisPoint);
                    
                    // A new touch halts the momentum of a running fling so the finger takes over
                    // at once.
                    if (null != controller.flingAnimation) { controller.flingAnimation.stop(); }
                    
                    controller.setState(TouchState.stDrag);
                    break;
                case MotionEvent.ACTION_POINTER_UP: {
                    controller.setState(TouchState.stNone);
                    break;
                }
                case MotionEvent.ACTION_MOVE:
                    if (TouchState.stDrag == controller.state) {
                        // a pure drag
                        final float deltaX = thisPoint.x - lastPoint.x;
                        final float deltaY = thisPoint.y - lastPoint.y;
                        // Each axis delta is clamped against that axis's bounds and overflow
                        // before the matrix is translated.
                        final float clampedDeltaX = ImageController.clampDelta(deltaX, controller.currentState().boundsX, controller.horizontalOverflow());
                        final float clampedDeltaY = ImageController.clampDelta(deltaY, controller.currentState().boundsY, controller.verticalOverflow());
                        controller.currentState().matrix.postTranslate(clampedDeltaX, clampedDeltaY);
                        controller.refresh();
                        // Updating after the translation keeps deltas incremental: a finger going
                        // from x 100 to 110 to 125 moves the image by 10, then by 15.
                        lastPoint.set(thisPoint.x, thisPoint.y);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    controller.setState(TouchState.stNone);
                    break;
            }
        }
        // The matrix is pushed and the event forwarded before commit, so the commit sees this
        // event's changes.
        controller.setMatrix(controller.currentState().matrix);
        controller.onViewTouch(v, event);
        controller.commit();
        // indicate event was handled
        return true;
	}
}
