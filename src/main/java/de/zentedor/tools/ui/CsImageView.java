/*
 * Image view subclass that adds nothing beyond passing each of the four constructor forms to
 * ImageView, so layouts can inflate it with any style arguments.
 */
package de.zentedor.tools.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The app's image view, base of CsSideCropImageView.
 */
@SuppressLint("AppCompatCustomView")
public class CsImageView extends ImageView
{
  public CsImageView(Context context)
  {
    super(context);
  }

  public CsImageView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public CsImageView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
  }

  /**
   * The four-argument ImageView constructor exists only from API level 21.
   */
  public CsImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
  {
    super(context, attrs, defStyleAttr, defStyleRes);
  }
}
