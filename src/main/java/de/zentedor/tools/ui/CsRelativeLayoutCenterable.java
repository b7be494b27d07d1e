/*
 * Groups every child added to this relative layout into one inner RelativeLayout, which is created
 * on the first add and then becomes this layout's only direct child. Each addView overload
 * forwards to that container while redirectAdds is true, and getContainer clears the flag just
 * long enough to attach the container itself. The container copies this view's own layout params,
 * keeping WRAP_CONTENT and turning everything else into MATCH_PARENT. setLayoutParams keeps that
 * copy current after the container exists.
 */
package de.zentedor.tools.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class CsRelativeLayoutCenterable
extends CsRelativeLayout
{
  public CsRelativeLayoutCenterable(Context context)
  {
    super(context);
  }

  public CsRelativeLayoutCenterable(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public CsRelativeLayoutCenterable(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
  }

  public CsRelativeLayoutCenterable(Context context, AttributeSet attrs, int defStyle, int defStyleRes)
  {
    super(context, attrs, defStyle, defStyleRes);
  }

  /**
   * Stays null until the first addView, so a layout that never gets children never gets the inner
   * container either.
   */
  private ViewGroup container = null;
  private boolean redirectAdds = true;

  /**
   * Only an explicit WRAP_CONTENT is copied; null params, MATCH_PARENT or a fixed size such as 120
   * px all yield MATCH_PARENT, so the container fills this layout in that direction.
   */
  private final int heightParamFor(ViewGroup.LayoutParams lp)
  {
    return (lp != null && lp.height == ViewGroup.LayoutParams.WRAP_CONTENT)
           ? ViewGroup.LayoutParams.WRAP_CONTENT
           : ViewGroup.LayoutParams.MATCH_PARENT;
  }

  private final int widthParamFor(ViewGroup.LayoutParams lp)
  {
    return (lp != null && lp.width == ViewGroup.LayoutParams.WRAP_CONTENT)
           ? ViewGroup.LayoutParams.WRAP_CONTENT
           : ViewGroup.LayoutParams.MATCH_PARENT;
  }

  private final int getChildHeightParam()
  {
    return heightParamFor(getLayoutParams());
  }

  private final int getChildWidthParam()
  {
    return widthParamFor(getLayoutParams());
  }

  /**
   * If this first runs during inflation, getLayoutParams may still be null, and the container then
   * gets MATCH_PARENT in both directions.
   */
  private final ViewGroup getContainer()
  {
    if (container == null)
    {
      // The container itself must be added to this layout, not redirected into itself
      boolean rda = redirectAdds;
      redirectAdds = false;
      container = createContainer();
      // The superclass addView overloads call one another through the overrides below, so with the
      // flag cleared every hop reaches super and the container lands in this layout instead of
      // being routed into getContainer again.
      super.addView(container, getChildWidthParam(), getChildHeightParam());
      redirectAdds = rda;
    }
    return container;
  }

  protected RelativeLayout createContainer()
  {
    return new RelativeLayout(getContext());
  }

  @Override
  public final void addView(View child)
  {
    if (redirectAdds)
    {
      getContainer().addView(child);
    } else {
      super.addView(child);
    }
  }

  @Override
  public final void addView(View child, int index)
  {
    if (redirectAdds)
    {
      getContainer().addView(child, index);
    } else {
      super.addView(child, index);
    }
  }

  @Override
  public final void addView(View child, int width, int height)
  {
    if (redirectAdds)
    {
      getContainer().addView(child, width, height);
    } else {
      super.addView(child, width, height);
    }
  }

  @Override
  public final void addView(View child, int index, ViewGroup.LayoutParams params)
  {
    if (redirectAdds)
    {
      getContainer().addView(child, index, params);
    } else {
      super.addView(child, index, params);
    }
  }

  @Override
  public final void addView(View child, ViewGroup.LayoutParams params)
  {
    if (redirectAdds)
    {
      getContainer().addView(child, params);
    } else {
      super.addView(child, params);
    }
  }

  /**
   * Updates the container only when it exists and its width or height param actually changes, and
   * always passes params on to the superclass. For example, going from MATCH_PARENT x MATCH_PARENT
   * to MATCH_PARENT x WRAP_CONTENT takes the else branch and rewrites only the height.
   */
  @Override
  public final void setLayoutParams(ViewGroup.LayoutParams params)
  {
    if (container != null)
    {
      ViewGroup.LayoutParams cp = container.getLayoutParams();
      if (cp != null)
      {
        int wp = widthParamFor(params);
        if (wp != cp.width)
        {
          cp.width = wp;
          cp.height = heightParamFor(params);
          container.setLayoutParams(cp);
        }
        else
        {
          int hp = heightParamFor(params);
          if (cp.height != hp)
          {
            cp.height = hp;
            container.setLayoutParams(cp);
          }
        }
      }
    }
    super.setLayoutParams(params);
  }
}
