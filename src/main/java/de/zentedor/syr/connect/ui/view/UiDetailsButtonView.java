/*
 * Compound view that inflates a title and a button. It takes its title from the csTitle styleable
 * attribute and reports button clicks, with the view itself, to a DetailsButtonListener. Each
 * constructor hands its attributes to applyAttributes, which looks up the child views first so the
 * title and click wiring have targets. Button text is set through setValue. The listener is set
 * through setIntfDetailsButtonViewClicked, or for several views at once through
 * setClickListenerForAll.
 */
package de.zentedor.syr.connect.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import app.inventory.special.DetailsButtonListener;
import app.resources.Ids;
import app.resources.Layouts;
import app.resources.Styleables;

import de.zentedor.tools.ui.CsButton;
import de.zentedor.tools.ui.CsTextView;
import de.zentedor.tools.ui.CsLayoutView;

public class UiDetailsButtonView extends CsLayoutView implements View.OnClickListener {

	private static final int[] styleable = Styleables.UiDetailsButtonView;

	public UiDetailsButtonView(Context context) {
		super(context);
		applyAttributes(obtainAttributes(styleable));
	}

	public UiDetailsButtonView(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyAttributes(obtainAttributes(attrs, styleable));
	}

	public UiDetailsButtonView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyAttributes(obtainAttributes(attrs, defStyle, styleable));
	}

	public UiDetailsButtonView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		applyAttributes(obtainAttributes(attrs, defStyleAttr, defStyleRes, styleable));
	}

	private final void applyAttributes(TypedArray array) {
		// Children are looked up during construction; a view missing from the layout leaves its
		// field null, and later calls skip it.
		titleView = (CsTextView) findView(Ids.tvDetailsButtonTitle);
		button = (CsButton) findView(Ids.btnDetailsButtonButton);
		if (button != null)
			button.setOnClickListener(this);
		String title = null;
		if (array != null) {
			// The TypedArray is recycled in finally, so it is released even if reading the string
			// throws.
			try {
				title = array.getString(Styleables.UiDetailsButtonView_csTitle);
			} finally {
				array.recycle();
			}
		}
		// Without a csTitle value, the title text from the layout is left untouched.
		if (title != null)
			setTitle(title);
	}

	public static final void setClickListenerForAll(DetailsButtonListener listener, UiDetailsButtonView... views) {
		// A null array and null entries are skipped; every other view gets the same listener.
		if (views != null)
			for (UiDetailsButtonView item : views)
				if (item != null)
					item.setIntfDetailsButtonViewClicked(listener);
	}

	private final void setTitle(String title) {
		if (titleView != null)
			titleView.setValue(title);
	}

	// Private Data

	private CsButton button;
	private CsTextView titleView;

	// End: Private Data

	// Overrides

	@Override
	protected int getLayoutId() {
		return Layouts.cview_details_button;
	}

	@Override
	public void onClick(View v) {
		// Only clicks on the inner button are forwarded, and only when a listener has been set.
		if (v == button && clickListener != null)
			clickListener.onDetailsButtonClick(this);
	}

	// End: Overrides

	// Click-Listener

	private DetailsButtonListener clickListener;

	public void setIntfDetailsButtonViewClicked(DetailsButtonListener listener) {
		clickListener = listener;
	}

	// End: Click-Listener

	// Value-Methods

	public final void setValue(int resId) {
		if (button != null)
			button.setValue(resId);
	}

	public final void setValue(String value) {
		if (button != null)
			button.setValue(value);
	}

	// End: Value-Methods

}
