/*
 * Declares no members beyond three constructors that pass their arguments straight to
 * CsLayoutView; being abstract, it is only used through subclasses.
 */
package de.zentedor.tools.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Base of views that expand and collapse their children.
 */
public abstract class BaseXpandView extends CsLayoutView
{
  public BaseXpandView(Context context)
  {
    super(context);
  }

  public BaseXpandView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public BaseXpandView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
  }
}
