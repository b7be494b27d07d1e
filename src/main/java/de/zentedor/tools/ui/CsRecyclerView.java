/*
 * Subclasses RecyclerView without adding behaviour: each of the three constructors passes its
 * arguments unchanged to the matching RecyclerView constructor.
 */
package de.zentedor.tools.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The app's RecyclerView, base of CsRecyclerViewLinear.
 */
public class CsRecyclerView extends RecyclerView
{
  public CsRecyclerView(Context context)
  {
    super(context);
  }

  /**
   * The layout inflater calls this constructor when the view is declared in XML, so it must stay
   * public.
   */
  public CsRecyclerView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public CsRecyclerView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
  }
}
