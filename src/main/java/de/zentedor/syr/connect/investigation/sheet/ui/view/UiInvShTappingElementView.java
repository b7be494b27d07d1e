/*
 * A counter row: the constructor sets the title from csTitle, routes the plus/minus selector's
 * clicks to this view and shows 0. Each tap offers the listener the current amount one up or down,
 * and only the value the listener returns is kept and shown, so the listener decides what the
 * count becomes. Until setListener gives a view a listener, its taps do nothing.
 */
package de.zentedor.syr.connect.investigation.sheet.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import app.resources.Ids;
import app.resources.Layouts;
import app.resources.Styleables;
import app.ui.callbacks.CheckChangeListener;
import app.ui.callbacks.InsetsListener;

import de.zentedor.syr.connect.ui.view.UiSelectorPlusMinusView;
import de.zentedor.tools.ui.CsLayoutView;

/**
 * A count with a title (csTitle) and plus/minus buttons. A tap asks the listener to store the
 * count one up or down and shows the count it stored.
 */
public final class UiInvShTappingElementView extends CsLayoutView implements CheckChangeListener {

	private final TextView amountText;
	/**
	 * The last count shown; the next offer is built from this field, not from the text.
	 */
	private int amount = 0;
	private InsetsListener<Integer> listener = null;

	public UiInvShTappingElementView(Context context, AttributeSet attrs) {
		super(context, attrs);
		final TypedArray array = obtainAttributes(attrs, Styleables.UiInvShTappingElementView);
		if (array != null) {
			findTextView(Ids.tvInvShViewTitle).setText(array.getString(Styleables.UiInvShTappingElementView_csTitle));
			array.recycle();
		}
		amountText = findTextView(Ids.tvInvShTappingElementAmount);
		((UiSelectorPlusMinusView) findView(Ids.spmInvShTappingElement)).setOnPlusMinusClickListener(this);
		// Starts at 0 so the field and the text agree before any tap.
		setAmount(0);
	}

	/**
	 * Null views are skipped.
	 */
	public static final void setListener(InsetsListener<Integer> listener, UiInvShTappingElementView... views) {
		// One listener may serve many views; it gets the tapping view as the first argument, so it
		// can tell them apart.
		for (UiInvShTappingElementView view : views)
			if (view != null)
				view.listener = listener;
	}

	@Override
	protected int getLayoutId() {
		return Layouts.view_inv_sh_tapping_element;
	}

	public final void setAmount(int amount) {
		this.amount = amount;
		amountText.setText(String.valueOf(amount));
	}

	@Override
	public final void onCheckChanged(View view, boolean plus) {
		if (listener != null) {
			// Example: amount 3 and plus offers 4; if the listener returns 5, then 5 is kept and
			// shown.
			final Integer stored = listener.onApplyInsets(this, amount + (plus ? 1 : -1));
			// A null answer leaves the old count kept and shown.
			if (stored != null)
				setAmount(stored);
		}
	}
}
