package de.zentedor.tools.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import java.util.Arrays;

import app.Attr;

/**
 * CsButton with an image left and right of its text, and extra drawable states that tell a
 * background selector where the button sits in a row of buttons.
 */
public class CsButtonExtended extends CsButton
{
  /**
   * Extra state bits: 1 first, 2 inner (or the only one), 4 last, 8 in a horizontal row.
   */
  private static final int[][] EXTRA_STATES = {
    { 1, Attr.cs_state_first },
    { 2, Attr.cs_state_inner },
    { 4, Attr.cs_state_last },
    { 8, Attr.cs_state_horizontal },
  };

  private int extraState = 0;

  public CsButtonExtended(Context context)
  {
    super(context);
  }

  public CsButtonExtended(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public CsButtonExtended(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
  }

  public final void setExtraState(int extraState)
  {
    if (this.extraState != extraState)
    {
      this.extraState = extraState;
      refreshDrawableState();
    }
  }

  @Override
  protected int[] onCreateDrawableState(int extraSpace)
  {
    final int[] state = super.onCreateDrawableState(extraSpace + EXTRA_STATES.length);
    int count = 0;
    final int[] extra = new int[EXTRA_STATES.length];
    for (int[] entry : EXTRA_STATES)
      if ((extraState & entry[0]) != 0)
        extra[count++] = entry[1];
    return mergeDrawableStates(state, Arrays.copyOf(extra, count));
  }

  private final void setImages(Drawable left, Drawable right)
  {
    setCompoundDrawablesWithIntrinsicBounds(left, null, right, null);
  }

  public final void setImageLeftDrawable(Drawable image)
  {
    setImages(image, getCompoundDrawables()[2]);
  }

  public final void setImageRightDrawable(Drawable image)
  {
    setImages(getCompoundDrawables()[0], image);
  }

  /**
   * Resource id 0 removes the image.
   */
  public final void setImageLeftResource(int resId)
  {
    setImageLeftDrawable(CsViewUtils.getDrawable(getContext(), resId));
  }

  public final void setImageRightResource(int resId)
  {
    setImageRightDrawable(CsViewUtils.getDrawable(getContext(), resId));
  }

  /**
   * A null bitmap removes the image.
   */
  public final void setImageLeftBitmap(Bitmap image)
  {
    setImageLeftDrawable(image == null ? null : new BitmapDrawable(getResources(), image));
  }

  public final void setImageRightBitmap(Bitmap image)
  {
    setImageRightDrawable(image == null ? null : new BitmapDrawable(getResources(), image));
  }

  public final void setTextSizePx(float size)
  {
    setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
  }

  /**
   * A Typeface style: 0 normal, 1 bold, 2 italic, 3 bold italic.
   */
  public final void setTextStyle(int style)
  {
    setTypeface(getTypeface(), style);
  }
}
