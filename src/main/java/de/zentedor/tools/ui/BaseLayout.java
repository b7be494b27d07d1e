package de.zentedor.tools.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of layouts with their own layout params type LP, and the place where the views obtain their
 * styled attributes: the obtainAttributes helpers return null when there is no attribute set to
 * read.
 */
public abstract class BaseLayout<LP extends ViewGroup.LayoutParams> extends ViewGroup
{
  public BaseLayout(Context context)
  {
    super(context);
  }

  public BaseLayout(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public BaseLayout(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
  }

  public BaseLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
  {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  //
  // styled attributes
  //

  /**
   * A view made in code has no attribute set, so there is nothing to obtain: returns null.
   */
  public static final TypedArray obtainAttributes(Context context, int[] styleAttrs)
  {
    return null;
  }

  public static final TypedArray obtainAttributes(Context context, AttributeSet attrs, int[] styleAttrs)
  {
    return obtainAttributes(context, attrs, 0, 0, styleAttrs);
  }

  public static final TypedArray obtainAttributes(Context context, AttributeSet attrs, int defStyleAttr, int[] styleAttrs)
  {
    return obtainAttributes(context, attrs, defStyleAttr, 0, styleAttrs);
  }

  /**
   * Returns null without a context or attribute set; the caller recycles the array.
   */
  public static final TypedArray obtainAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int[] styleAttrs)
  {
    if ((context == null) || (styleAttrs == null) || ((attrs == null) && (defStyleAttr == 0) && (defStyleRes == 0)))
      return null;
    return context.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);
  }

  public static final TypedArray obtainStyledAttributes(Context context, AttributeSet attrs, int[] styleAttrs)
  {
    return obtainAttributes(context, attrs, styleAttrs);
  }

  protected final TypedArray obtainStyledAttributes(int[] styleAttrs)
  {
    return obtainAttributes(getContext(), styleAttrs);
  }

  protected final TypedArray obtainStyledAttributes(AttributeSet attrs, int[] styleAttrs)
  {
    return obtainAttributes(getContext(), attrs, styleAttrs);
  }

  protected final TypedArray obtainStyledAttributes(AttributeSet attrs, int defStyleAttr, int[] styleAttrs)
  {
    return obtainAttributes(getContext(), attrs, defStyleAttr, styleAttrs);
  }

  protected final TypedArray obtainStyledAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes, int[] styleAttrs)
  {
    return obtainAttributes(getContext(), attrs, defStyleAttr, defStyleRes, styleAttrs);
  }

  //
  // layout params
  //

  protected abstract LP createLayoutParams(AttributeSet attrs);

  protected abstract LP createLayoutParams(ViewGroup.LayoutParams source);

  protected abstract LP createDefaultLayoutParams();

  protected abstract boolean isOwnLayoutParams(ViewGroup.LayoutParams params);

  @Override
  public final ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs)
  {
    return createLayoutParams(attrs);
  }

  @Override
  protected final ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p)
  {
    return createLayoutParams(p);
  }

  @Override
  protected final ViewGroup.LayoutParams generateDefaultLayoutParams()
  {
    return createDefaultLayoutParams();
  }

  @Override
  protected final boolean checkLayoutParams(ViewGroup.LayoutParams p)
  {
    return isOwnLayoutParams(p);
  }

  //
  // measuring
  //

  protected static final boolean isVisibleChild(View child)
  {
    return (child != null) && (child.getVisibility() != View.GONE);
  }

  /**
   * Left plus right margin; 0 for null params.
   */
  protected static final int horizontalSpace(ViewGroup.MarginLayoutParams params)
  {
    return (params == null) ? 0 : params.leftMargin + params.rightMargin;
  }

  protected static final int verticalSpace(ViewGroup.MarginLayoutParams params)
  {
    return (params == null) ? 0 : params.topMargin + params.bottomMargin;
  }

  /**
   * Left plus right padding.
   */
  protected static final int horizontalSpace(View view)
  {
    return view.getPaddingLeft() + view.getPaddingRight();
  }

  protected static final int verticalSpace(View view)
  {
    return view.getPaddingTop() + view.getPaddingBottom();
  }

  /**
   * The width spec left for the children once the padding is taken off, in the same mode.
   */
  protected final int resolveWidth(int widthMeasureSpec)
  {
    return View.MeasureSpec.makeMeasureSpec(Math.max(View.MeasureSpec.getSize(widthMeasureSpec) - horizontalSpace(this), 0), View.MeasureSpec.getMode(widthMeasureSpec));
  }

  protected final int resolveHeight(int heightMeasureSpec)
  {
    return View.MeasureSpec.makeMeasureSpec(Math.max(View.MeasureSpec.getSize(heightMeasureSpec) - verticalSpace(this), 0), View.MeasureSpec.getMode(heightMeasureSpec));
  }

  /**
   * Sets the measured size from the wanted width and height (padding included) as the specs allow.
   */
  protected final void setMeasuredDimensions(int widthMeasureSpec, int width, int heightMeasureSpec, int height)
  {
    setMeasuredDimension(View.resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
        View.resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
  }
}
