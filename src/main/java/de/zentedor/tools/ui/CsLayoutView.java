package de.zentedor.tools.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Compound view: every constructor inflates the layout of getLayoutId() into this view (none for
 * 0), so subclasses find their child views right after super(...).
 */
public abstract class CsLayoutView extends FrameLayout
{
  /**
   * Root of the inflated layout, or null when it is no view group.
   */
  private ViewGroup viewGroup = null;

  public CsLayoutView(Context context)
  {
    super(context);
    inflateLayout();
  }

  public CsLayoutView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    inflateLayout();
  }

  public CsLayoutView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    inflateLayout();
  }

  public CsLayoutView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
  {
    super(context, attrs, defStyleAttr, defStyleRes);
    inflateLayout();
  }

  private final void inflateLayout()
  {
    final int layoutId = getLayoutId();
    if (layoutId != 0)
    {
      final int before = getChildCount();
      LayoutInflater.from(getContext()).inflate(layoutId, this, true);
      // A layout with one root adds exactly that root; a merge layout adds its children.
      if (getChildCount() == before + 1)
      {
        final View root = getChildAt(before);
        if (root instanceof ViewGroup)
          viewGroup = (ViewGroup) root;
      }
    }
  }

  /**
   * Layout resource inflated into this view, 0 for none.
   */
  protected abstract int getLayoutId();

  /**
   * The root view group of the inflated layout, or null.
   */
  public final ViewGroup getViewGroup()
  {
    return viewGroup;
  }

  //
  // styled attributes (null without an attribute set)
  //

  protected final TypedArray obtainAttributes(int[] styleAttrs)
  {
    return BaseLayout.obtainAttributes(getContext(), styleAttrs);
  }

  protected final TypedArray obtainAttributes(AttributeSet attrs, int[] styleAttrs)
  {
    return BaseLayout.obtainAttributes(getContext(), attrs, styleAttrs);
  }

  protected final TypedArray obtainAttributes(AttributeSet attrs, int defStyleAttr, int[] styleAttrs)
  {
    return BaseLayout.obtainAttributes(getContext(), attrs, defStyleAttr, styleAttrs);
  }

  protected final TypedArray obtainAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes, int[] styleAttrs)
  {
    return BaseLayout.obtainAttributes(getContext(), attrs, defStyleAttr, defStyleRes, styleAttrs);
  }

  //
  // child views
  //

  public final View findView(int id)
  {
    return findViewById(id);
  }

  public final CsButton findButton(int id)
  {
    return (CsButton) findViewById(id);
  }

  public final CsEditText findEditText(int id)
  {
    return (CsEditText) findViewById(id);
  }

  public final CsTextView findTextView(int id)
  {
    return (CsTextView) findViewById(id);
  }

  public final ImageView findImageView(int id)
  {
    return (ImageView) findViewById(id);
  }

  protected final String getString(int resId)
  {
    return getContext().getString(resId);
  }
}
