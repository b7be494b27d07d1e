/*
 * Image view that scales its drawable to cover the whole padded content area, like a center crop,
 * but lets an attribute choose whether the visible window sits at the start, the end or the middle
 * of the image. readAttributes stores the alignment and forces matrix scaling. setFrame then
 * rebuilds the image matrix on each frame change, before the frame itself is applied.
 */
package de.zentedor.tools.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;

import app.resources.Styleables;
import app.util.AppLog;

@SuppressLint("AppCompatCustomView")
public final class CsSideCropImageView
  extends CsImageView
{
  private static final int[] styleAttrs = Styleables.CsSideCropImageView;

  public CsSideCropImageView(Context context)
  {
    super(context);
    final TypedArray a = BaseLayout.obtainAttributes(context, styleAttrs);
    readAttributes(a);
  }

  public CsSideCropImageView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    final TypedArray a = BaseLayout.obtainAttributes(context, attrs, styleAttrs);
    readAttributes(a);
  }

  public CsSideCropImageView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    final TypedArray a = BaseLayout.obtainAttributes(context, attrs, defStyleAttr, styleAttrs);
    readAttributes(a);
  }

  public CsSideCropImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
  {
    super(context, attrs, defStyleAttr, defStyleRes);
    final TypedArray a = BaseLayout.obtainAttributes(context, attrs, defStyleAttr, defStyleRes, styleAttrs);
    readAttributes(a);
  }

  // 1 = crop at the start, 3 = crop at the end, anything else = centered
  private int alignment = 2;

  @SuppressLint("Recycle")
  private final void readAttributes(TypedArray array)
  {
    if (array != null)
    {
      try {
        final int cnt = array.getIndexCount();
        for (int i = 0; i < cnt; ++i)
        {
          final int index = array.getIndex(i);
          if (index == Styleables.CsSideCropImageView_csSideCropAlignment)
          {
            alignment = array.getInt(index, alignment);
          } else {
            if (AppLog.enabled)
            {
              AppLog.logError(this, "Unhandled Index: " + index);
            }
          }
        }
      }
      finally
      {
        array.recycle();
      }
    }
    // ImageView only uses the matrix set in setFrame when the scale type is MATRIX, so this is set
    // even when no attributes were read.
    setScaleType(ScaleType.MATRIX);
  }

  /**
   * Allocated on the first frame that has a drawable and reused on later frames.
   */
  private RectF src = null;
  private RectF dst = null;

  @Override
  protected final boolean setFrame(int left, int top, int right, int bottom)
  {
    if (getDrawable() == null)
    {
      return super.setFrame(left, top, right, bottom);
    }
    final Matrix matrix = getImageMatrix();
    final float scale;
    final int viewWidth  = getMeasuredWidth()  - getPaddingLeft() - getPaddingRight();  // Account for horizontal padding (if it exists).
    final int viewHeight = getMeasuredHeight() - getPaddingTop()  - getPaddingBottom(); // Account for vertical padding (if it exists).

    final int drawableWidth  = getDrawable().getIntrinsicWidth();
    final int drawableHeight = getDrawable().getIntrinsicHeight();

    // Compute the scale.
    final float scaleX = (drawableWidth  == 0) ? 0 : viewWidth/(float)drawableWidth;
    final float scaleY = (drawableHeight == 0) ? 0 : viewHeight/(float)drawableHeight;
    // Taking the larger factor makes the image cover the view in both directions. A factor of
    // zero, from an empty view side or a zero-size drawable side, counts as 1.
    scale = Math.max((scaleX == 0)?1.0f:scaleX, (scaleY==0)?1.0f:scaleY);

    final float x, y, w, h;

    if (src == null) src = new RectF();
    if (dst == null) dst = new RectF();

    // src holds the left, top, right and bottom of the drawable region that is shown. For a
    // 200x100 drawable in a 100x100 view, scale is max(0.5, 1) = 1, so alignment 1 shows 0..100,
    // alignment 3 shows 100..200 and the default shows 50..150 horizontally, with the full height
    // in every case.
    switch (alignment)
    {
    case 1:
      x = 0;
      y = 0;
      w = viewWidth / scale;
      h = viewHeight / scale;
      break;
    case 3:
      w = drawableWidth;
      h = drawableHeight;
      x = w - viewWidth / scale;
      y = h - viewHeight / scale;
      break;
    default:
      w = drawableWidth / 2.0f + viewWidth / scale / 2.0f;
      x = drawableWidth / 2.0f - viewWidth / scale / 2.0f;
      h = drawableHeight / 2.0f + viewHeight / scale / 2.0f;
      y = drawableHeight / 2.0f - viewHeight / scale / 2.0f;
    }

    src.set(x, y, w, h);
    dst.set(0, 0, viewWidth, viewHeight);

    // FILL maps the chosen drawable region exactly onto the padded view rectangle, with no further
    // aspect adjustment.
    matrix.setRectToRect(src, dst, Matrix.ScaleToFit.FILL);

    setImageMatrix(matrix);
    return super.setFrame(left, top, right, bottom);
  }
}
