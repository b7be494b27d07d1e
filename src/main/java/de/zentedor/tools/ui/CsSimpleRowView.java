/*
 * Row widget made of a title, an optional subline, an optional picture and a trailing arrow, all
 * found by id in the layout that getLayoutId names. Each constructor passes its styled attributes
 * to applyAttributes. That method reads them, pads the row's view group and fills in a default
 * title, arrow and background. It then looks up the child views and applies text, colors and
 * drawables. The setters afterwards work on those looked-up children and guard each one with a
 * null check.
 */
package de.zentedor.tools.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.drawable.DrawableIds;
import app.resources.Ids;
import app.resources.Layouts;
import app.resources.Styleables;
import app.text.Strings;
import app.util.AppLog;

public class CsSimpleRowView
extends CsLayoutView
{
  protected static final int[] styleAttrs = Styleables.CsSimpleRowView;

  public CsSimpleRowView(Context context)
  {
    super(context);
    TypedArray a = obtainAttributes(styleAttrs);
    applyAttributes(a);
  }

  public CsSimpleRowView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    TypedArray a = obtainAttributes(attrs, styleAttrs);
    applyAttributes(a);
  }

  public CsSimpleRowView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    TypedArray a = obtainAttributes(attrs, defStyleAttr, styleAttrs);
    applyAttributes(a);
  }

  /**
   * Null until applyAttributes has looked them up, and still null afterwards if the layout lacks
   * the matching id.
   */
  protected CsTextView titleText, sublineText;
  private ImageView picView, arrowView;

  private final void setTitleBold(boolean bold)
  {
    if (titleText != null)
    {
      titleText.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }
  }

  /**
   * Runs from the constructors, so an override in a subclass executes before that subclass's own
   * field initializers. Every attribute is optional: anything not given keeps the local default
   * set here.
   */
  protected void applyAttributes(TypedArray array)
  {
    String title = null;
    String subline = null;
    ColorStateList titleColor = null;
    ColorStateList sublineColor = null;
    Drawable pic = null;
    boolean titleBold = true;
    Drawable arrow = null;
    Drawable bkgnd = null;
    int arrowWidth  = ViewGroup.LayoutParams.WRAP_CONTENT;
    int arrowHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    int arrowColor  = 0;

    // Paddings start from the view group's current padding, so a side that no attribute sets keeps
    // its existing value. Without a group they start at 0 and are never applied.
    View group = getViewGroup();
    int lP = (group==null)?0:group.getPaddingLeft();
    int tP = (group==null)?0:group.getPaddingTop();
    int rP = (group==null)?0:group.getPaddingRight();
    int bP = (group==null)?0:group.getPaddingBottom();

    // Explicit side paddings take precedence over csPadding
    boolean lP_set = false;
    boolean tP_set = false;
    boolean rP_set = false;
    boolean bP_set = false;
    int pTmp;

    if (array != null)
    {
      try {
        int cnt = array.getIndexCount();
        for (int i = 0; i < cnt; ++i)
        {
          int index = array.getIndex(i);
          if (index == Styleables.CsSimpleRowView_csTitle)
          {
            title = array.getString(index);
          }
          else if (index == Styleables.CsSimpleRowView_csSubline)
          {
            subline = array.getString(index);
          }
          else if (index == Styleables.CsSimpleRowView_csTitleColor)
          {
            titleColor = array.getColorStateList(index);
          }
          else if (index == Styleables.CsSimpleRowView_csSublineColor)
          {
            sublineColor = array.getColorStateList(index);
          }
          else if (index == Styleables.CsSimpleRowView_csPicture)
          {
            pic = CsViewUtils.readDrawable(this, array, index);
          }
          else if (index == Styleables.CsSimpleRowView_csArrow)
          {
            arrow = CsViewUtils.readDrawable(this, array, index);
          }
          else if (index == Styleables.CsSimpleRowView_csBackground)
          {
            bkgnd = CsViewUtils.readDrawable(this, array, index);
          }
          else if (index == Styleables.CsSimpleRowView_csTitleBold)
          {
            titleBold = array.getBoolean(index, titleBold);
          }
          else if (index == Styleables.CsSimpleRowView_csArrowWidth)
          {
            arrowWidth = array.getDimensionPixelSize(index, arrowWidth);
          }
          else if (index == Styleables.CsSimpleRowView_csArrowHeight)
          {
            arrowHeight = array.getDimensionPixelSize(index, arrowHeight);
          }
          else if (index == Styleables.CsSimpleRowView_csArrowColor)
          {
            arrowColor = array.getColor(index, arrowColor);
          }
          else if (index == Styleables.CsSimpleRowView_csPaddingLeft)
          {
            lP = array.getDimensionPixelSize(index, lP);
            lP_set = true;
          }
          else if (index == Styleables.CsSimpleRowView_csPaddingTop)
          {
            tP = array.getDimensionPixelSize(index, tP);
            tP_set = true;
          }
          else if (index == Styleables.CsSimpleRowView_csPaddingRight)
          {
            rP = array.getDimensionPixelSize(index, rP);
            rP_set = true;
          }
          else if (index == Styleables.CsSimpleRowView_csPaddingBottom)
          {
            bP = array.getDimensionPixelSize(index, bP);
            bP_set = true;
          }
          else if (index == Styleables.CsSimpleRowView_csPadding)
          {
            // MIN_VALUE marks a missing value and leaves the sides untouched. csPadding skips
            // sides already set, and a later side attribute overwrites it, so explicit sides win
            // in either order: csPadding 8px with csPaddingLeft 4px gives 4, 8, 8, 8.
            pTmp = array.getDimensionPixelSize(index, Integer.MIN_VALUE);
            if (pTmp != Integer.MIN_VALUE)
            {
              if (!lP_set) lP = pTmp;
              if (!tP_set) tP = pTmp;
              if (!rP_set) rP = pTmp;
              if (!bP_set) bP = pTmp;
            }
          }
          else
          {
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
    if (group != null)
    {
      group.setPadding(lP, tP, rP, bP);
    }

    // A missing title falls back to the simple name CsSimpleRowView, even in subclasses, since the
    // class literal is used rather than getClass.
    if (title == null) title = CsSimpleRowView.class.getSimpleName();
    if (arrow == null)
    {
      arrow = CsViewUtils.loadDrawable(getContext(), DrawableIds.cs_row_grey);
    }
    if (bkgnd == null)
    {
      bkgnd = CsViewUtils.loadDrawable(getContext(), DrawableIds.cs_onclick_bg_simple_transparent);
    }

    // The background goes on this view itself, while the paddings above went to the inner view
    // group.
    setBackgroundDrawable(bkgnd);

    titleText   = (CsTextView)findView(Ids.cs_tvRowSimpleTitle);
    sublineText = (CsTextView)findView(Ids.cs_tvRowSimpleSubline);
    picView     = (ImageView)findView(Ids.cs_ivRowSimplePic);
    arrowView   = (ImageView)findView(Ids.cs_ivRowSimpleArrow);

    // The arrow size stays WRAP_CONTENT in each direction whose csArrowWidth or csArrowHeight
    // attribute is absent.
    CsViewUtils.setSize(arrowView, arrowWidth, arrowHeight);

    setTitle(title);
    setSubline(subline);

    if ((titleText != null) && (titleColor != null))
    {
      titleText.setTextColor(titleColor);
    }
    // The title keeps the layout's own typeface when csTitleBold is true or absent; only false
    // replaces it with the default typeface.
    if (!titleBold)
    {
      setTitleBold(false);
    }
    if ((sublineText != null) && (sublineColor != null))
    {
      sublineText.setTextColor(sublineColor);
    }
    if (picView != null)
    {
      picView.setImageDrawable(pic);
    }
    // Visibility follows the drawable: with no csPicture the picture view is hidden.
    CsViewUtils.setVisible(picView, pic != null);

    if (arrowView != null)
    {
      arrowView.setImageDrawable(arrow);
      // A color of 0 counts as no tint, so fully transparent black cannot be used as an arrow
      // tint.
      if (arrowColor != 0) arrowView.setColorFilter(arrowColor);
    }
    // The arrow normally has a drawable here because of the default loaded above, unless that load
    // itself returned null.
    CsViewUtils.setVisible(arrowView, arrow != null);

  }

  public final ImageView getArrowView()
  {
    return arrowView;
  }

  @Override
  protected int getLayoutId()
  {
    return Layouts.cs_lay_row_simple;
  }

  public final ImageView getPicView()
  {
    return picView;
  }

  public CsTextView getSublineObject()
  {
    return sublineText;
  }

  public final CsTextView getSublineView()
  {
    return sublineText;
  }

  public final String getTitle()
  {
    return (titleText != null) ? titleText.getTextString() : null;
  }

  public CsTextView getTitleObject()
  {
    return titleText;
  }

  public final CsTextView getTitleView()
  {
    return titleText;
  }

  public final void setArrowImage(int resId)
  {
    if (arrowView != null) arrowView.setImageResource(resId);
  }

  /**
   * Unlike the constructor path, which hides the picture when it has none, both overloads always
   * make the picture visible, even for a null drawable.
   */
  public void setImage(int resId)
  {
    if (picView != null)
    {
      picView.setImageResource(resId);
      CsViewUtils.setVisible(picView, true);
    }
  }

  public void setImage(Drawable image)
  {
    if (picView != null)
    {
      picView.setImageDrawable(image);
      CsViewUtils.setVisible(picView, true);
    }
  }

  /**
   * Visibility follows the text as judged by Strings.isNotEmpty, so null or empty text hides the
   * subline view.
   */
  public void setSubline(String text)
  {
    if (sublineText != null)
    {
      sublineText.setValue(text);
    }
    CsViewUtils.setVisible(sublineText, Strings.isNotEmpty((CharSequence) text));
  }

  /**
   * Unlike setSubline, the title setters leave the title view's visibility as it is.
   */
  public final void setTitle(int resId)
  {
    if (titleText != null)
    {
      titleText.setValue(Strings.stringOrEmpty(getContext(),resId));
    }
  }

  public final void setTitle(String text)
  {
    if (titleText != null)
    {
      titleText.setValue(text);
    }
  }
}
