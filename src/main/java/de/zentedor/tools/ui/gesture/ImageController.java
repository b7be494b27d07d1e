package de.zentedor.tools.ui.gesture;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Makes an ImageView pannable and zoomable: drag moves the image within its overflow, pinch and
 * double tap zoom between minScale and maxScale, and a fling keeps it moving.
 */
public class ImageController {

	/**
	 * The image matrix with its scale and its translation (boundsX, boundsY, 0 or less).
	 */
	public static final class ImageState {
		final Matrix matrix = new Matrix();
		float scale = 1f;
		float boundsX = 0f;
		float boundsY = 0f;
	}

	final ImageView view;
	final ScaleGestureDetector scaleDetector;
	final GestureDetector gestureDetector;
	TouchState state = TouchState.stNone;
	FlingAnimation flingAnimation = null;
	boolean zoomable = true;
	float minScale = 1f;
	float maxScale = 3f;

	private final ImageState current = new ImageState();
	private final float[] values = new float[9];

	public ImageController(final ImageView view) {
		this.view = view;
		scaleDetector = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScaleBegin(ScaleGestureDetector detector) {
				setState(TouchState.stZoom);
				return zoomable;
			}

			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
				return true;
			}

			@Override
			public void onScaleEnd(ScaleGestureDetector detector) {
				setState(TouchState.stNone);
			}
		});
		gestureDetector = new GestureDetector(view.getContext(), new ZoomGestureListener(this));
		view.setScaleType(ImageView.ScaleType.MATRIX);
		view.setOnTouchListener(new ImageTouchListener(this));
	}

	/**
	 * The part of delta that keeps a translation of bounds within [-overflow, 0]; 0 when the image
	 * does not overflow.
	 */
	static final float clampDelta(float delta, float bounds, float overflow) {
		if (overflow <= 0f) {
			return 0f;
		}
		return Math.max(Math.min(bounds + delta, 0f), -overflow) - bounds;
	}

	final ImageState currentState() {
		return current;
	}

	final void setState(TouchState state) {
		this.state = state;
	}

	private final float contentWidth() {
		final Drawable d = view.getDrawable();
		return d == null ? 0f : d.getIntrinsicWidth() * current.scale;
	}

	private final float contentHeight() {
		final Drawable d = view.getDrawable();
		return d == null ? 0f : d.getIntrinsicHeight() * current.scale;
	}

	/**
	 * How far the scaled image is wider than the view.
	 */
	final float horizontalOverflow() {
		return contentWidth() - view.getWidth();
	}

	final float verticalOverflow() {
		return contentHeight() - view.getHeight();
	}

	/**
	 * Scales by factor around the focus point, within minScale and maxScale, and keeps the image
	 * within its bounds.
	 */
	final void zoomBy(float factor, float focusX, float focusY) {
		final float target = Math.max(minScale, Math.min(maxScale, current.scale * factor));
		final float applied = target / current.scale;
		current.matrix.postScale(applied, applied, focusX, focusY);
		refresh();
	}

	/**
	 * Reads scale and translation back from the matrix and moves the image back into its bounds.
	 */
	final void refresh() {
		current.matrix.getValues(values);
		current.scale = values[Matrix.MSCALE_X];
		current.boundsX = values[Matrix.MTRANS_X];
		current.boundsY = values[Matrix.MTRANS_Y];
		// An image smaller than the view sits at its left or top edge.
		final float horizontal = horizontalOverflow();
		final float vertical = verticalOverflow();
		final float dx = (horizontal > 0f) ? clampDelta(0f, current.boundsX, horizontal) : -current.boundsX;
		final float dy = (vertical > 0f) ? clampDelta(0f, current.boundsY, vertical) : -current.boundsY;
		if ((dx != 0f) || (dy != 0f)) {
			current.matrix.postTranslate(dx, dy);
			current.boundsX += dx;
			current.boundsY += dy;
		}
	}

	final void setMatrix(Matrix matrix) {
		view.setImageMatrix(matrix);
	}

	/**
	 * Runs the animation on the view's next frames.
	 */
	final void startAnimation(Runnable animation) {
		view.postOnAnimation(animation);
	}

	/**
	 * Called after each touch event; a finished tap counts as a click of the view.
	 */
	protected void onViewTouch(View v, MotionEvent event) {
		if ((event.getAction() == MotionEvent.ACTION_UP) && (event.getEventTime() - event.getDownTime() < 200)) {
			v.performClick();
		}
	}

	/**
	 * Called after each touch event, once the matrix is shown.
	 */
	protected void commit() {
		view.invalidate();
	}

	protected boolean handleDoubleTap(MotionEvent e) {
		return false;
	}

	protected boolean handleDoubleTapEvent(MotionEvent e) {
		return false;
	}

	protected boolean handleSingleTap(MotionEvent e) {
		return false;
	}

	protected void handleLongPress() {
		view.performLongClick();
	}
}
