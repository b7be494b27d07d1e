/*
 * Scroll view that takes its system-window inset handling from a FitSystemWindowsHelper built from
 * its own styled attributes, and saves and restores its scroll offset through a private saved
 * state. readAttributes runs in every constructor and builds the helper and its ScrollAdjuster.
 * Those two objects then drive both fitSystemWindows and the scroll delta used when a focused
 * child is brought on screen. Instance state is frozen and thawed for this view only, and the
 * saved offset is reapplied in a posted runnable.
 */
package de.zentedor.tools.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.ScrollView;

import app.resources.Styleables;
import base.app.core.text.view.ScrollableView;
import app.util.AppLog;
import de.zentedor.tools.ui.window.FitSystemWindowsHelper;

public final class CsScrollView
extends ScrollView
implements ScrollableView
{
  private static final int[] styleAttrs = Styleables.CsScrollView;

  public CsScrollView(Context context)
  {
    super(context);
    TypedArray a = BaseLayout.obtainAttributes(context, styleAttrs);
    readAttributes(a);
  }

  public CsScrollView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    TypedArray a = BaseLayout.obtainAttributes(context, attrs, styleAttrs);
    readAttributes(a);
  }

  public CsScrollView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    TypedArray a = BaseLayout.obtainAttributes(context, attrs, defStyle, styleAttrs);
    readAttributes(a);
  }

  public CsScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
  {
    super(context, attrs, defStyleAttr, defStyleRes);
    TypedArray a = BaseLayout.obtainAttributes(context, attrs, defStyleAttr, defStyleRes, styleAttrs);
    readAttributes(a);
  }

  private boolean skipFocus = false;
  private FitSystemWindowsHelper insets = null;
  private FitSystemWindowsHelper.ScrollAdjuster scrollHelper = null;

  /**
   * Either inset attribute triggers creation, but needsI limits it to one create call that
   * receives both indexes, so a view declaring both attributes still gets a single helper. Unknown
   * indexes are only logged, and the array is recycled in finally after the helper has read from
   * it.
   */
  private final void readAttributes(TypedArray array)
  {
    if (array != null)
    {
      try {
        int cnt = array.getIndexCount();
        boolean needsI = true;
        for (int i = 0; i < cnt; ++i)
        {
          int index = array.getIndex(i);
          if (index == Styleables.CsScrollView_csFitsSystemWindows ||
              index == Styleables.CsScrollView_csFitsSystemWindowsTest)
          {
            if (needsI)
            {
              needsI = false;
              insets = FitSystemWindowsHelper.create(this, array, Styleables.CsScrollView_csFitsSystemWindows, Styleables.CsScrollView_csFitsSystemWindowsTest);
            }
          } else {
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
    // These run whether or not the array or any inset attribute was present, so insets and
    // scrollHelper may be passed on as null.
    FitSystemWindowsHelper.apply(insets, this);
    scrollHelper = FitSystemWindowsHelper.ScrollAdjuster.create(insets);
  }

  @Override
  protected final int computeScrollDeltaToGetChildRectOnScreen(Rect rect)
  {
    // A null result means the adjuster offers no value, and the stock ScrollView computation is
    // used instead.
    Integer delta = FitSystemWindowsHelper.ScrollAdjuster.computeScrollDelta(scrollHelper, this, rect);
    if (delta != null)
    {
      return delta.intValue();
    }
    return super.computeScrollDeltaToGetChildRectOnScreen(rect);
  }

  /**
   * Saves only this view's own state without dispatching to its children, and the restore below
   * mirrors that, so child views get no state saved or restored through this container.
   */
  @Override
  protected final void dispatchSaveInstanceState(SparseArray<Parcelable> container)
  {
    if (AppLog.enabled) AppLog.logDebug(this, "dispatchSaveInstanceState");
    dispatchFreezeSelfOnly(container);
  }

  @Override
  protected final void dispatchRestoreInstanceState(SparseArray<Parcelable> container)
  {
    if (AppLog.enabled) AppLog.logDebug(this, "dispatchRestoreInstanceState");
    dispatchThawSelfOnly(container);
  }

  @Override
  @SuppressWarnings("deprecation")
  protected final boolean fitSystemWindows(Rect insets)
  {
    // The adjuster receives the new insets before the result is acted on, so later scroll delta
    // computations see them. Only the two named results reach the ScrollView implementation; any
    // other result returns false without calling super.
    FitSystemWindowsHelper.FitResult res = FitSystemWindowsHelper.fitSystemWindows(this.insets, this, insets);
    FitSystemWindowsHelper.ScrollAdjuster.updateInsets(scrollHelper, insets);
    switch (res)
    {
    case fswReturnSuperOfOwner:
      return super.fitSystemWindows(insets);
    case fswReturnFalseAndCallSuperOfOwner:
      super.fitSystemWindows(insets);
      return false;
    default:
      return false;
    }
  }

  @Override
  protected final boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect)
  {
    if (skipFocus)
    {
      skipFocus = false;
      return (previouslyFocusedRect!=null) && super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
    }
    return super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
  }

  @Override
  public final void onRestoreInstanceState(Parcelable state)
  {
    if (AppLog.enabled) AppLog.logDebug(this, "onRestoreInstanceState");
    // States not produced by onSaveInstanceState here, such as a plain superclass state, are
    // handed to ScrollView unchanged and no scroll is reapplied.
    if (!(state instanceof ScrollState))
    {
      super.onRestoreInstanceState(state);
      return;
    }
    final ScrollState sx = (ScrollState)state;
    super.onRestoreInstanceState(sx.getSuperState());
    // The scroll is deferred to the message queue so it runs after pending layout work. Resetting
    // to 0,0 first makes scrollBy land on the saved absolute offset: a saved (0, 480) becomes
    // scrollY 480 whatever position the view had before.
    post(new Runnable() {
      @Override
      public final void run()
      {
        if (AppLog.enabled)
          AppLog.logDebug(this, "scrollRun: (" + sx.scrollX() + "," + sx.scrollY() + ")");
        scrollTo(0,0);
        scrollBy(sx.scrollX(), sx.scrollY());
      }}
    );
  }

  @Override
  public final Parcelable onSaveInstanceState()
  {
    return new ScrollState(super.onSaveInstanceState(), new Point(getScrollX(), getScrollY()));
  }

  /**
   * Parcelable wrapper around the superclass state plus the scroll offset. writeToParcel and the
   * Parcel constructor must keep the same order: superclass state first, then x, then y.
   */
  private static final class ScrollState
  extends View.BaseSavedState
  {

    private ScrollState(Parcelable superState, Point scrollIn)
    {
      super(superState);
      if (AppLog.enabled) AppLog.logDebug(this, "writeToParcel");
      // A null point is stored as (0, 0), so scrollX and scrollY never read a null field.
      scroll = (scrollIn != null) ? scrollIn : new Point(0,0);
      if (AppLog.enabled && (scrollIn != null))
        AppLog.logDebug(this, "scroll: (" + scrollIn.x + "," + scrollIn.y + ")");
    }

    private ScrollState(Parcel source)
    {
      super(source);
      if (AppLog.enabled) AppLog.logDebug(this, "loadFromParcel");
      scroll = new Point(0,0);
      scroll.x = source.readInt();
      scroll.y = source.readInt();
    }

    private final int scrollX()
    {
      return scroll.x;
    }

    private final int scrollY()
    {
      return scroll.y;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
      if (AppLog.enabled) AppLog.logDebug(this, "writeToParcel");
      super.writeToParcel(dest, flags);
      dest.writeInt(scroll.x);
      dest.writeInt(scroll.y);
    }

    public static final Parcelable.Creator<ScrollState> CREATOR = new Creator<ScrollState>()
    {
      @Override
      public ScrollState createFromParcel(Parcel source)
      {
        return new ScrollState(source);
      }

      @Override
      public ScrollState[] newArray(int size)
      {
        return new ScrollState[size];
      }
    };

    @Override
    public int describeContents()
    {
      return 0;
    }

    private final Point scroll;
  }
}
