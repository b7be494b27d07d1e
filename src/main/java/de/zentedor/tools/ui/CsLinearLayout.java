/*
 * Plain LinearLayout subclass whose three constructors pass straight through, so XML inflation
 * works with or without a default style attribute.
 */
package de.zentedor.tools.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The app's LinearLayout, base of CsActionListSimple.
 */
public class CsLinearLayout extends LinearLayout
{
  public CsLinearLayout(Context context)
  {
    super(context);
  }

  public CsLinearLayout(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public CsLinearLayout(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
  }
}
