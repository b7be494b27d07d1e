/*
 * A titled number field that reports each edit to an InsetsListener as a double. The title comes
 * from the csTitle attribute when attributes are given. setAmount writes a value in without a
 * report, and afterTextChanged reports every other change.
 */
package de.zentedor.syr.connect.investigation.sheet.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.util.AttributeSet;

import app.resources.Ids;
import app.resources.Layouts;
import app.resources.Styleables;
import app.ui.callbacks.InsetsListener;

import de.zentedor.tools.ui.CsEditText;
import de.zentedor.tools.ui.CsLayoutView;

/**
 * A number field with a title (csTitle); each edit is handed to the listener as the new amount.
 */
public final class UiInvShBuildingDetailsSelectorView extends CsLayoutView implements CsEditText.TextChangeListener {

	public final CsEditText amountEditText;
	private InsetsListener<Double> listener = null;

	public UiInvShBuildingDetailsSelectorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The TypedArray is recycled right after the title is read. A null array leaves the
		// layout's title as it is.
		final TypedArray array = obtainAttributes(attrs, Styleables.UiInvShBuildingDetailsSelectorView);
		if (array != null) {
			findTextView(Ids.tvInvShViewTitle).setText(array.getString(Styleables.UiInvShBuildingDetailsSelectorView_csTitle));
			array.recycle();
		}
		amountEditText = findEditText(Ids.edtInvShSelectorAmount);
		amountEditText.setOnCsTextChangeListener(this);
	}

	/**
	 * Null views are skipped.
	 */
	public static final void setAmountListener(InsetsListener<Double> listener, UiInvShBuildingDetailsSelectorView... views) {
		// Static, so one listener can be set on several fields in one call.
		for (UiInvShBuildingDetailsSelectorView view : views)
			if (view != null)
				view.listener = listener;
	}

	@Override
	protected int getLayoutId() {
		return Layouts.view_inv_sh_selector;
	}

	/**
	 * Shows the amount (whole numbers without decimals) without telling the listener.
	 */
	public final void setAmount(double amount) {
		// The cast drops any fraction, so equality means a whole number: 3.0 shows as 3, while 2.5
		// shows as 2.5.
		final long whole = (long) amount;
		CsEditText.setEditValue(amountEditText, false, (whole == amount) ? Long.toString(whole) : Double.toString(amount));
	}

	@Override
	public final void onTextChanged(CsEditText source, CharSequence s, int start, int before, int count) {
	}

	@Override
	public final void afterTextChanged(CsEditText source, Editable s) {
		// Without a listener, edits are only shown; only afterTextChanged reports, since
		// onTextChanged is empty.
		if (listener != null)
			listener.onApplyInsets(this, amountEditText.getDoubleValue());
	}
}
