/*
 * Compound button made of a clickable container with text, an optional plus icon, and an info icon
 * with its own listener. applyAttributes reads the title, button style, info icon visibility and
 * plus-icon flag from XML, looks up the children and applies the values. setOnClickListener is
 * overridden so a normal click listener attaches to the container rather than the whole view.
 * setOnInfoClickListener wires the info icon and also shows or hides it. onClick routes both child
 * clicks to the matching listener, passing this view rather than the child.
 */
package de.zentedor.syr.connect.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import app.drawable.DrawableIds;
import app.resources.Ids;
import app.resources.Layouts;
import app.resources.StringIds;
import app.resources.Styleables;
import app.util.AppLog;

import de.zentedor.tools.ui.CsLayoutView;
import de.zentedor.tools.ui.CsViewUtils;

public final class UiInfoableButtonView extends CsLayoutView implements View.OnClickListener {

	private static final int[] styleable = Styleables.UiInfoableButtonView;

	public UiInfoableButtonView(Context context) {
		super(context);
		applyAttributes(obtainAttributes(styleable));
	}

	public UiInfoableButtonView(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyAttributes(obtainAttributes(attrs, styleable));
	}

	public UiInfoableButtonView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyAttributes(obtainAttributes(attrs, defStyle, styleable));
	}

	public UiInfoableButtonView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		applyAttributes(obtainAttributes(attrs, defStyleAttr, defStyleRes, styleable));
	}

	private final void applyAttributes(TypedArray array) {
		String title = null;
		int style = 0;
		// The default info icon visibility is 4, the value of View.INVISIBLE, and is used when the
		// attribute is absent.
		int infoVisibility = 4;
		boolean withPlusIcon = false;

		if (array != null) {
			try {
				// Only attributes actually set are visited through getIndex. Each recognised index
				// overwrites its default, and any other index is logged when AppLog is enabled.
				for (int i = 0, count = array.getIndexCount(); i < count; i++) {
					int index = array.getIndex(i);

					if (index == Styleables.UiInfoableButtonView_csTitle)
						title = array.getString(index);
					else if (index == Styleables.UiInfoableButtonView_appButtonStyle)
						style = array.getInt(index, style);
					else if (index == Styleables.UiInfoableButtonView_appInfoVisibility)
						infoVisibility = array.getInt(index, infoVisibility);
					else if (index == Styleables.UiInfoableButtonView_appWithPlusIcon)
						withPlusIcon = array.getBoolean(index, withPlusIcon);
					else if (AppLog.enabled)
						AppLog.logError(this, "Unhandled Index: " + index);
				}
			} finally {
				array.recycle();
			}
		}

		// In the layout editor, a missing title is replaced by a short placeholder string so the
		// preview is not blank.
		if (title == null && isInEditMode())
			title = getString(StringIds.cs_loremIpsum_short);

		infoIcon = findView(Ids.ivInfoableBtnViewInfo);
		buttonContainer = findView(Ids.rlInfoableBtnViewBtn);
		textView = (TextView) findView(Ids.tvInfoableBtnViewText);
		CsViewUtils.setText(textView, title);

		// The plus icon is only ever made visible here; when the flag is false, its visibility
		// from the layout stays as it is.
		if (withPlusIcon) {
			CsViewUtils.setVisible(findView(Ids.ivInfoableBtnViewPlusIcon), true);
		}

		// Style 1 selects the dark background selector; 0 or any other value gives the light one.
		CsViewUtils.setBackgroundRes(style == 1 ? DrawableIds.drw_v2019_btn_bg_dark_selector : DrawableIds.drw_v2019_btn_bg_light_selector, buttonContainer);
		CsViewUtils.setVisibility(infoIcon, infoVisibility);
	}

	public static final void setInfoClickListenerFor(InfoClickListener listener, UiInfoableButtonView view) {
		if (view != null)
			view.setOnInfoClickListener(listener);
	}

	public static final void setInfoClickListenerForAll(InfoClickListener listener, UiInfoableButtonView view, UiInfoableButtonView... views) {
		// The first view is handled separately, then each vararg entry; setInfoClickListenerFor
		// skips null views.
		setInfoClickListenerFor(listener, view);
		if (views != null)
			for (UiInfoableButtonView item : views)
				setInfoClickListenerFor(listener, item);
	}

	// Private Data(s).

	private View infoIcon;
	private View buttonContainer;
	private TextView textView;

	private View.OnClickListener clickListener = null;
	private InfoClickListener infoClickListener = null;

	// End: Private Data(s).

	// Overrides

	@Override
	protected final int getLayoutId() {
		return Layouts.view_v2019_infoable_button;
	}

	// End: Overrides

	// Listeners

	@Override
	public final void setOnClickListener(View.OnClickListener listener) {
		clickListener = listener;
		// Passing null removes this view as the container's listener, after which container taps
		// reach no click listener.
		CsViewUtils.setClickListenerFor(listener == null ? null : this, buttonContainer);
	}

	public final void setOnInfoClickListener(InfoClickListener listener) {
		infoClickListener = listener;
		CsViewUtils.setClickListenerFor(listener == null ? null : this, infoIcon);

		if (listener != null) {
			// Setting a listener forces the icon visible, even when the XML attribute had hidden
			// it.
			if (CsViewUtils.isVisible(infoIcon) == false)
				CsViewUtils.setVisible(infoIcon, true);
		} else if (infoIcon != null) {
			int visibility = infoIcon.getVisibility();
			if (visibility != View.GONE && visibility != View.INVISIBLE)
				CsViewUtils.setVisibleFlag(infoIcon, false);
		}
	}

	public interface InfoClickListener {

		public void onInfoClick(View view);

	}

	@Override
	public final void onClick(View view) {
		if (view == null)
			return;

		// The listener receives this view, not the container or the icon, so callers compare
		// against the UiInfoableButtonView they registered on.
		if (view == buttonContainer) {
			if (clickListener != null)
				clickListener.onClick(this);
		} else if (view == infoIcon) {
			if (infoClickListener != null)
				infoClickListener.onInfoClick(this);
		}
	}

	// End: Listeners

	/**
	 * @param resId String-Id for the button-text.
	 */
	public final void setText(int resId) {
		CsViewUtils.setTextRes(textView, resId);
	}

}
