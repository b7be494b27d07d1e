package de.zentedor.tools.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Expands and collapses a view (VISIBLE and GONE) by animating its height.
 */
final class AnimHelper
{
  private AnimHelper()
  {
  }

  static final boolean isExpanded(View view)
  {
    return view.getVisibility() == View.VISIBLE;
  }

  /**
   * Toggles the view: an expanded view collapses, a collapsed one expands. With a duration of 0 or
   * less the change happens at once; the listener is told in both cases.
   */
  static final void animateExpansion(final View view, long duration, Animation.AnimationListener listener)
  {
    final boolean expand = !isExpanded(view);
    final ViewGroup.LayoutParams params = view.getLayoutParams();
    // The full height is the wrapped height at the parent's width.
    final int width = (view.getParent() instanceof View) ? ((View) view.getParent()).getWidth() : 0;
    view.measure(View.MeasureSpec.makeMeasureSpec(width, width > 0 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    final int fullHeight = view.getMeasuredHeight();
    final int restoreHeight = (params == null) ? ViewGroup.LayoutParams.WRAP_CONTENT : params.height;

    final Animation animation = new Animation()
    {
      @Override
      protected void applyTransformation(float interpolatedTime, Transformation t)
      {
        if (params != null)
        {
          if (interpolatedTime >= 1f)
            params.height = restoreHeight;
          else
            params.height = Math.max((int) (fullHeight * (expand ? interpolatedTime : 1f - interpolatedTime)), 1);
          view.requestLayout();
        }
        if ((interpolatedTime >= 1f) && !expand)
          view.setVisibility(View.GONE);
      }

      @Override
      public boolean willChangeBounds()
      {
        return true;
      }
    };
    animation.setDuration(Math.max(duration, 0));
    animation.setAnimationListener(listener);
    if (expand)
      view.setVisibility(View.VISIBLE);
    if (duration > 0)
      view.startAnimation(animation);
    else
    {
      view.setVisibility(expand ? View.VISIBLE : View.GONE);
      if (listener != null)
      {
        listener.onAnimationStart(animation);
        listener.onAnimationEnd(animation);
      }
    }
  }
}
