package de.zentedor.tools.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import lib.text.WebViewHelper;
import lib.text.web.WebContent;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;

/**
 * Null-safe helpers for views, resources, toasts and simple dialogs. A null view or context is
 * skipped everywhere.<br>
 * Visibility: the setVisible family hides with INVISIBLE (the view keeps its space), the show and
 * setShown family and setVisibleOrGone hide with GONE.
 */
public final class CsViewUtils
{
  private CsViewUtils()
  {
  }

  //
  // visibility
  //

  private static final void applyVisibility(View view, boolean visible, int hidden)
  {
    if (view != null)
      view.setVisibility(visible ? View.VISIBLE : hidden);
  }

  private static final void applyVisibility(boolean visible, int hidden, View[] views)
  {
    if (views != null)
      for (View view : views)
        applyVisibility(view, visible, hidden);
  }

  /**
   * VISIBLE or INVISIBLE.
   */
  public static final void setVisible(View view, boolean visible)
  {
    applyVisibility(view, visible, View.INVISIBLE);
  }

  public static final void setVisible(boolean visible, View... views)
  {
    applyVisibility(visible, View.INVISIBLE, views);
  }

  public static final void setVisibleAll(boolean visible, View... views)
  {
    applyVisibility(visible, View.INVISIBLE, views);
  }

  public static final void setViewsVisible(boolean visible, View... views)
  {
    applyVisibility(visible, View.INVISIBLE, views);
  }

  public static final void setVisibleView(View view, boolean visible)
  {
    applyVisibility(view, visible, View.INVISIBLE);
  }

  public static final void setVisibleFlag(View view, boolean visible)
  {
    applyVisibility(view, visible, View.INVISIBLE);
  }

  /**
   * VISIBLE or GONE.
   */
  public static final void setVisibleOrGone(View view, boolean visible)
  {
    applyVisibility(view, visible, View.GONE);
  }

  public static final void setShown(View view, boolean shown)
  {
    applyVisibility(view, shown, View.GONE);
  }

  public static final void showIf(boolean shown, View view)
  {
    applyVisibility(view, shown, View.GONE);
  }

  public static final void showViews(boolean shown, View... views)
  {
    applyVisibility(shown, View.GONE, views);
  }

  public static final void showOrHide(boolean shown, View view)
  {
    applyVisibility(view, shown, View.GONE);
  }

  public static final void showOrHideAll(boolean shown, View... views)
  {
    applyVisibility(shown, View.GONE, views);
  }

  public static final void setVisibility(boolean shown, View... views)
  {
    applyVisibility(shown, View.GONE, views);
  }

  /**
   * visibility is one of View.VISIBLE, INVISIBLE and GONE.
   */
  public static final void setVisibility(View view, int visibility)
  {
    if (view != null)
      view.setVisibility(visibility);
  }

  /**
   * Shows first and hides the others when firstShown, and the other way round otherwise.
   */
  public static final void switchVisibility(boolean firstShown, View first, View... others)
  {
    applyVisibility(first, firstShown, View.GONE);
    applyVisibility(!firstShown, View.GONE, others);
  }

  /**
   * An expandable view starts expanded (VISIBLE) or collapsed (GONE).
   */
  public static final void setStartExpanded(View view, boolean expanded)
  {
    applyVisibility(view, expanded, View.GONE);
  }

  /**
   * True only for a view whose own visibility is VISIBLE.
   */
  public static final boolean isVisible(View view)
  {
    return (view != null) && (view.getVisibility() == View.VISIBLE);
  }

  public static final boolean isShown(View view)
  {
    return isVisible(view);
  }

  //
  // enabled and activated state
  //

  public static final void setEnabled(View view, boolean enabled)
  {
    if (view != null)
      view.setEnabled(enabled);
  }

  public static final void setEnabled(boolean enabled, View... views)
  {
    if (views != null)
      for (View view : views)
        setEnabled(view, enabled);
  }

  public static final void setViewEnabled(View view, boolean enabled)
  {
    setEnabled(view, enabled);
  }

  public static final void setEnabledAll(boolean enabled, View... views)
  {
    setEnabled(enabled, views);
  }

  public static final void setAllEnabled(boolean enabled, View... views)
  {
    setEnabled(enabled, views);
  }

  public static final void setAllEnabled(boolean enabled, Collection<? extends View> views)
  {
    if (views != null)
      for (View view : views)
        setEnabled(view, enabled);
  }

  public static final void setViewsEnabled(boolean enabled, View... views)
  {
    setEnabled(enabled, views);
  }

  public static final void setEnabledFlag(boolean enabled, View... views)
  {
    setEnabled(enabled, views);
  }

  public static final void enableViews(boolean enabled, View first, View... others)
  {
    setEnabled(first, enabled);
    setEnabled(enabled, others);
  }

  /**
   * Sets the activated state, which selectors show as the active look.
   */
  public static final void setActive(boolean active, View... views)
  {
    if (views != null)
      for (View view : views)
        setViewActivated(active, view);
  }

  public static final void setViewActivated(boolean activated, View view)
  {
    if (view != null)
      view.setActivated(activated);
  }

  public static final void setCheckedState(CompoundButton button, boolean checked)
  {
    if (button != null)
      button.setChecked(checked);
  }

  /**
   * While loading, the view takes no input.
   */
  public static final void setLoading(View view, boolean loading)
  {
    setEnabled(view, !loading);
  }

  //
  // click listeners
  //

  public static final void setOnClickListener(View.OnClickListener listener, View... views)
  {
    if (views != null)
      for (View view : views)
        if (view != null)
          view.setOnClickListener(listener);
  }

  public static final void setOnClickListeners(View.OnClickListener listener, View... views)
  {
    setOnClickListener(listener, views);
  }

  public static final void setClickListener(View.OnClickListener listener, View... views)
  {
    setOnClickListener(listener, views);
  }

  public static final void setClickListeners(View.OnClickListener listener, View first, View... others)
  {
    setOnClickListener(listener, first);
    setOnClickListener(listener, others);
  }

  public static final void setClickListenerFor(View.OnClickListener listener, View... views)
  {
    setOnClickListener(listener, views);
  }

  public static final void attachClickListener(View.OnClickListener listener, View... views)
  {
    setOnClickListener(listener, views);
  }

  public static final void bindClick(View.OnClickListener listener, View... views)
  {
    setOnClickListener(listener, views);
  }

  //
  // texts
  //

  public static final void setText(TextView view, CharSequence text)
  {
    if (view != null)
      view.setText(text);
  }

  /**
   * With hideIfEmpty, the view is shown only for a non-empty text (GONE otherwise).
   */
  public static final void setText(TextView view, CharSequence text, boolean hideIfEmpty)
  {
    setText(view, text);
    if (hideIfEmpty)
      setShown(view, (text != null) && (text.length() > 0));
  }

  /**
   * Sets the text, as HTML when asHtml, and shows the view only for a non-empty text.
   */
  public static final void setTextAndVisibility(TextView view, String text, boolean asHtml)
  {
    final boolean hasText = (text != null) && (text.length() > 0);
    setText(view, (hasText && asHtml) ? Html.fromHtml(text) : text);
    setShown(view, hasText);
  }

  /**
   * The text of the view, or null without a view.
   */
  public static final String getText(TextView view)
  {
    return (view == null) ? null : view.getText().toString();
  }

  public static final String readValue(TextView view)
  {
    return getText(view);
  }

  /**
   * Resource id 0 clears the text.
   */
  public static final void setTextRes(TextView view, int resId)
  {
    if (view != null)
    {
      if (resId != 0)
        view.setText(resId);
      else
        view.setText("");
    }
  }

  public static final void setTextResource(TextView view, int resId)
  {
    setTextRes(view, resId);
  }

  public static final void setLabel(TextView view, int resId)
  {
    setTextRes(view, resId);
  }

  public static final void setButtonText(TextView view, int resId)
  {
    setTextRes(view, resId);
  }

  public static final void setTextColor(TextView view, int color)
  {
    if (view != null)
      view.setTextColor(color);
  }

  public static final void setTextColor(int color, TextView first, TextView... others)
  {
    setTextColor(first, color);
    if (others != null)
      for (TextView view : others)
        setTextColor(view, color);
  }

  public static final void setTextColor(Context context, int colorResId, TextView... views)
  {
    if ((context != null) && (views != null))
    {
      final int color = getColor(context, colorResId);
      for (TextView view : views)
        setTextColor(view, color);
    }
  }

  public static final void setTextColorRes(Context context, int colorResId, TextView first, TextView... others)
  {
    if (context != null)
      setTextColor(getColor(context, colorResId), first, others);
  }

  /**
   * Text size in pixels.
   */
  public static final void setTextSizePx(float size, TextView... views)
  {
    if (views != null)
      for (TextView view : views)
        if (view != null)
          view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
  }

  /**
   * Text size from a dimension resource, read through each view's context.
   */
  public static final void setTextSizeRes(int dimenResId, TextView first, TextView... others)
  {
    if (first != null)
      setTextSizePx(first.getResources().getDimension(dimenResId), first);
    if (others != null)
      for (TextView view : others)
        if (view != null)
          setTextSizePx(view.getResources().getDimension(dimenResId), view);
  }

  //
  // images and backgrounds
  //

  public static final void setImageRes(ImageView view, int resId)
  {
    if (view != null)
      view.setImageResource(resId);
  }

  public static final void setImageResource(ImageView view, int resId)
  {
    setImageRes(view, resId);
  }

  public static final void setImage(ImageView view, Drawable drawable)
  {
    if (view != null)
      view.setImageDrawable(drawable);
  }

  public static final void setImageDrawable(ImageView view, Drawable drawable)
  {
    setImage(view, drawable);
  }

  /**
   * Decodes the stream into the view (no image for null or undecodable data). The stream is
   * closed only when closeStream is set.
   */
  public static final void setImage(ImageView view, InputStream stream, boolean closeStream)
  {
    final Bitmap bitmap = decode(stream, closeStream);
    if (view != null)
      view.setImageBitmap(bitmap);
  }

  public static final void setBitmap(ImageView view, InputStream stream, boolean closeStream)
  {
    setImage(view, stream, closeStream);
  }

  /**
   * Shows the decoded stream with rounded corners and a border; the stream stays open.
   */
  public static final void setImage(ImageView view, InputStream stream, int cornerRadius, int borderWidth, int borderColor)
  {
    setImage(view, decode(stream, false), cornerRadius, borderWidth, borderColor);
  }

  public static final void setBitmapWithBorder(ImageView view, InputStream stream, int cornerRadius, int borderWidth, int borderColor)
  {
    setImage(view, stream, cornerRadius, borderWidth, borderColor);
  }

  public static final void setImage(Context context, ImageView view, int resId, int cornerRadius, int borderWidth, int borderColor)
  {
    if ((context != null) && (resId != 0))
      setImage(view, BitmapFactory.decodeResource(context.getResources(), resId), cornerRadius, borderWidth, borderColor);
  }

  public static final void setImage(ImageView view, Bitmap bitmap, int cornerRadius, int borderWidth, int borderColor)
  {
    if (view != null)
      view.setImageBitmap((bitmap == null) ? null : roundedBitmap(bitmap, cornerRadius, borderWidth, borderColor));
  }

  /**
   * A copy of the bitmap clipped to rounded corners, with a border of borderWidth pixels drawn
   * inside its edge (none for 0).
   */
  static final Bitmap roundedBitmap(Bitmap source, int cornerRadius, int borderWidth, int borderColor)
  {
    final Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
    final Canvas canvas = new Canvas(result);
    final RectF bounds = new RectF(0, 0, source.getWidth(), source.getHeight());
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
    canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
    if (borderWidth > 0)
    {
      final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
      border.setStyle(Paint.Style.STROKE);
      border.setStrokeWidth(borderWidth);
      border.setColor(borderColor);
      final float inset = borderWidth / 2f;
      bounds.inset(inset, inset);
      canvas.drawRoundRect(bounds, Math.max(cornerRadius - inset, 0), Math.max(cornerRadius - inset, 0), border);
    }
    return result;
  }

  private static final Bitmap decode(InputStream stream, boolean close)
  {
    if (stream == null)
      return null;
    try
    {
      return BitmapFactory.decodeStream(stream);
    }
    finally
    {
      if (close)
        try
        {
          stream.close();
        }
        catch (IOException e)
        {
          // nothing to do for a stream that cannot be closed
        }
    }
  }

  public static final void setBackgroundRes(int resId, View... views)
  {
    if (views != null)
      for (View view : views)
        if (view != null)
          view.setBackgroundResource(resId);
  }

  public static final void rotate(View view, float degrees)
  {
    if (view != null)
      view.setRotation(degrees);
  }

  //
  // layout
  //

  private static final ViewGroup.LayoutParams layoutParams(View view)
  {
    final ViewGroup.LayoutParams params = view.getLayoutParams();
    return (params != null) ? params : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
  }

  /**
   * Sets width and height of the view's layout params (pixels, MATCH_PARENT or WRAP_CONTENT).
   */
  public static final void setLayoutSize(View view, int width, int height)
  {
    if (view != null)
    {
      final ViewGroup.LayoutParams params = layoutParams(view);
      params.width = width;
      params.height = height;
      view.setLayoutParams(params);
    }
  }

  public static final void setSize(View view, int width, int height)
  {
    setLayoutSize(view, width, height);
  }

  /**
   * Only views with margin layout params have margins.
   */
  public static final void setMargins(View view, int left, int top, int right, int bottom)
  {
    if ((view != null) && (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams))
    {
      final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
      params.setMargins(left, top, right, bottom);
      view.setLayoutParams(params);
    }
  }

  /**
   * Writes the view's margins into out; all 0 without margin layout params.
   */
  public static final void getMargins(View view, Rect out)
  {
    if ((view != null) && (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams))
    {
      final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
      out.set(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin);
    }
    else
      out.set(0, 0, 0, 0);
  }

  /**
   * The same padding left and right, and the same top and bottom.
   */
  public static final void setPadding(View view, int horizontal, int vertical)
  {
    if (view != null)
      view.setPadding(horizontal, vertical, horizontal, vertical);
  }

  public static final View inflate(Context context, int layoutId, ViewGroup parent)
  {
    return LayoutInflater.from(context).inflate(layoutId, parent, parent != null);
  }

  /**
   * Inflates the stub with the given layout; 0 leaves the stub as it is.
   */
  public static final View inflateStub(ViewStub stub, int layoutId)
  {
    if ((stub == null) || (layoutId == 0))
      return null;
    stub.setLayoutResource(layoutId);
    return stub.inflate();
  }

  public static final View findView(View parent, int id)
  {
    return (parent == null) ? null : parent.findViewById(id);
  }

  /**
   * Removes the view from its parent.
   */
  public static final void detachView(View view)
  {
    if (view != null)
    {
      final ViewParent parent = view.getParent();
      if (parent instanceof ViewGroup)
        ((ViewGroup) parent).removeView(view);
    }
  }

  public static final void replaceAdapter(AbsListView list, ListAdapter adapter)
  {
    if (list != null)
      list.setAdapter(adapter);
  }

  //
  // resources
  //

  public static final Context getContext(View view)
  {
    return (view == null) ? null : view.getContext();
  }

  public static final int getColor(Context context, int colorResId)
  {
    return context.getResources().getColor(colorResId, context.getTheme());
  }

  public static final int color(Context context, int colorResId)
  {
    return getColor(context, colorResId);
  }

  public static final int colorValue(Context context, int colorResId)
  {
    return getColor(context, colorResId);
  }

  /**
   * The colour as "#RRGGBB", e.g. for a font tag.
   */
  public static final String colorToHex(Context context, int colorResId)
  {
    return String.format("#%06X", getColor(context, colorResId) & 0xFFFFFF);
  }

  /**
   * Null for resource id 0.
   */
  public static final ColorStateList getColorStateList(Context context, int colorResId)
  {
    return ((context == null) || (colorResId == 0)) ? null : context.getResources().getColorStateList(colorResId, context.getTheme());
  }

  public static final ColorStateList colorStateList(Context context, int colorResId)
  {
    return getColorStateList(context, colorResId);
  }

  /**
   * Null for resource id 0.
   */
  public static final Drawable getDrawable(Context context, int drawableResId)
  {
    return ((context == null) || (drawableResId == 0)) ? null : context.getResources().getDrawable(drawableResId, context.getTheme());
  }

  public static final Drawable loadDrawable(Context context, int drawableResId)
  {
    return getDrawable(context, drawableResId);
  }

  /**
   * The drawable (or colour) of a styled attribute of the view.
   */
  public static final Drawable getDrawable(View view, TypedArray attributes, int index)
  {
    return attributes.getDrawable(index);
  }

  public static final Drawable readDrawable(View view, TypedArray attributes, int index)
  {
    return getDrawable(view, attributes, index);
  }

  public static final float getDimen(Context context, int dimenResId)
  {
    return context.getResources().getDimension(dimenResId);
  }

  public static final int getDimensionPixelSize(Context context, int dimenResId)
  {
    return context.getResources().getDimensionPixelSize(dimenResId);
  }

  public static final int dimenPx(Context context, int dimenResId)
  {
    return getDimensionPixelSize(context, dimenResId);
  }

  public static final int getDimenPixels(Context context, int dimenResId)
  {
    return getDimensionPixelSize(context, dimenResId);
  }

  public static final int getDimensionPx(Context context, int dimenResId)
  {
    return getDimensionPixelSize(context, dimenResId);
  }

  public static final int dimenOffset(Context context, int dimenResId)
  {
    return context.getResources().getDimensionPixelOffset(dimenResId);
  }

  public static final int resolveInt(Context context, int integerResId)
  {
    return context.getResources().getInteger(integerResId);
  }

  /**
   * dp in whole pixels, e.g. 1dp gives 3 px at a density of 3.0.
   */
  public static final int dpToPx(Resources resources, float dp)
  {
    return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics()));
  }

  public static final int dpToPixels(Context context, float dp)
  {
    return dpToPx(context.getResources(), dp);
  }

  public static final TypedArray obtainStyledAttributes(Context context, AttributeSet attrs, int[] styleAttrs, int defStyleAttr, int defStyleRes)
  {
    return BaseLayout.obtainAttributes(context, attrs, defStyleAttr, defStyleRes, styleAttrs);
  }

  //
  // display
  //

  /**
   * Writes the display size in pixels into size; false when the context has no display.
   */
  public static final boolean getDisplaySize(Context context, Point size)
  {
    final WindowManager wm = (context == null) ? null : (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    if ((wm == null) || (size == null))
      return false;
    wm.getDefaultDisplay().getSize(size);
    return true;
  }

  /**
   * One of Surface.ROTATION_0, _90, _180 and _270.
   */
  public static final int getDisplayRotation(Activity activity)
  {
    return activity.getWindowManager().getDefaultDisplay().getRotation();
  }

  //
  // activities
  //

  /**
   * The activity behind the context, unwrapping context wrappers; null for none.
   */
  public static final Activity getActivity(Context context)
  {
    while (context instanceof ContextWrapper)
    {
      if (context instanceof Activity)
        return (Activity) context;
      context = ((ContextWrapper) context).getBaseContext();
    }
    return null;
  }

  /**
   * The activity behind the context, as the activity type the caller expects.
   */
  @SuppressWarnings("unchecked")
  public static final <T extends Activity> T findActivity(Context context)
  {
    return (T) getActivity(context);
  }

  /**
   * The activity behind the context, as the host type the caller expects.
   */
  @SuppressWarnings("unchecked")
  public static final <T> T findActivityHost(Context context)
  {
    return (T) getActivity(context);
  }

  public static final void runOnUiThread(Activity activity, Runnable action)
  {
    if ((activity != null) && (action != null))
      activity.runOnUiThread(action);
  }

  //
  // keyboard
  //

  public static final void showKeyboard(View view)
  {
    if (view != null)
    {
      final InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
      if (imm != null)
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
  }

  public static final void hideKeyboard(View view)
  {
    if (view != null)
    {
      final InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
      if (imm != null)
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  /**
   * Focuses the view, and opens the keyboard for it when showKeyboard.
   */
  public static final void focusInput(View view, boolean showKeyboard)
  {
    if ((view != null) && view.requestFocus() && showKeyboard)
      showKeyboard(view);
  }

  //
  // toasts and dialogs
  //

  public static final void showToast(Context context, int textResId, int duration)
  {
    if (context != null)
      Toast.makeText(context, textResId, duration).show();
  }

  public static final void showToast(Context context, CharSequence text, int duration)
  {
    if (context != null)
      Toast.makeText(context, text, duration).show();
  }

  /**
   * Shows a toast from any thread (on the main thread).
   */
  public static final void showMessage(final Context context, final CharSequence text, final int duration)
  {
    new Handler(Looper.getMainLooper()).post(() -> showToast(context, text, duration));
  }

  /**
   * Shows a spinning progress dialog with the message (none for null) that the user cannot cancel.
   */
  public static final ProgressDialog showProgress(Activity activity, CharSequence message)
  {
    if (activity == null)
      return null;
    final ProgressDialog dialog = new ProgressDialog(activity);
    dialog.setMessage(message);
    dialog.setIndeterminate(true);
    dialog.setCancelable(false);
    dialog.show();
    return dialog;
  }

  /**
   * The listener receives the button index: 0 positive, 1 negative, 2 neutral.
   */
  private static final DialogInterface.OnClickListener indexedListener(final DialogInterface.OnClickListener listener)
  {
    return new DialogInterface.OnClickListener()
    {
      @Override
      public void onClick(DialogInterface dialog, int which)
      {
        if (listener != null)
          listener.onClick(dialog, which == DialogInterface.BUTTON_POSITIVE ? 0 : (which == DialogInterface.BUTTON_NEGATIVE ? 1 : 2));
      }
    };
  }

  /**
   * A message dialog from string resources; a resource id of 0 leaves that part out, icon 0 shows
   * no icon and any other value the alert icon. The listener gets the button index: 0 positive,
   * 1 negative, 2 neutral.
   */
  public static final AlertDialog showDialog(Context context, int titleResId, int icon, int messageResId, DialogInterface.OnClickListener listener,
      int positiveResId, int negativeResId, int neutralResId)
  {
    if (context == null)
      return null;
    final AlertDialog.Builder builder = new AlertDialog.Builder(context);
    final DialogInterface.OnClickListener buttons = indexedListener(listener);
    if (titleResId != 0)
      builder.setTitle(titleResId);
    if (icon != 0)
      builder.setIcon(android.R.drawable.ic_dialog_alert);
    if (messageResId != 0)
      builder.setMessage(messageResId);
    if (positiveResId != 0)
      builder.setPositiveButton(positiveResId, buttons);
    if (negativeResId != 0)
      builder.setNegativeButton(negativeResId, buttons);
    if (neutralResId != 0)
      builder.setNeutralButton(neutralResId, buttons);
    return builder.show();
  }

  public static final AlertDialog showAlert(Context context, int titleResId, int icon, int messageResId, DialogInterface.OnClickListener listener,
      int positiveResId, int negativeResId, int neutralResId)
  {
    return showDialog(context, titleResId, icon, messageResId, listener, positiveResId, negativeResId, neutralResId);
  }

  /**
   * A yes/no question; the listener gets 0 for yes and 1 for no.
   */
  public static final AlertDialog showConfirmDialog(Context context, CharSequence message, DialogInterface.OnClickListener listener, CharSequence yes, CharSequence no)
  {
    if (context == null)
      return null;
    final DialogInterface.OnClickListener buttons = indexedListener(listener);
    return new AlertDialog.Builder(context).setMessage(message).setPositiveButton(yes, buttons).setNegativeButton(no, buttons).show();
  }

  public static final AlertDialog showConfirmDialog(Context context, CharSequence message, CharSequence yes, CharSequence no, DialogInterface.OnClickListener listener)
  {
    return showConfirmDialog(context, message, listener, yes, no);
  }

  /**
   * The helper decides which links the web view opens itself.
   */
  public static final void bindWebView(WebViewHelper helper, WebView view)
  {
    if (view != null)
      view.setWebViewClient(helper);
  }

  /**
   * Binds the helper and shows the content: the page at the URL, or the given text as HTML.
   */
  public static final void bindWebView(WebViewHelper helper, WebView view, String content, WebContent type)
  {
    bindWebView(helper, view);
    if (view == null)
      return;
    if (type == WebContent.webHtml)
      view.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    else
      view.loadUrl(content);
  }
}
