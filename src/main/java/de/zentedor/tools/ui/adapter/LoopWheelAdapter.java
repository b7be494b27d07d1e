/*
 * Shows the entries of a DisplayValue model in a wheel as text, using the model's count and
 * selected index. A circular model reports Integer.MAX_VALUE rows, and each row index is wrapped
 * onto the real item count before lookup.
 */
package de.zentedor.tools.ui.adapter;

import android.content.Context;

import app.text.HexUtils;
import app.text.wheel.DisplayValue;

import de.zentedor.tools.ui.CsWheelView;

public final class LoopWheelAdapter extends WheelTextAdapter {

	private DisplayValue dataModel;

	private int itemCount;

	public LoopWheelAdapter(Context context, CsWheelView wheel, ItemSelectedListener listener, DisplayValue model) {
		super(context, wheel, listener, null, -1);
		dataModel = model;
		// The superclass constructor has already attached this adapter and set item -1; initialize
		// positions the wheel once the model is stored.
		initialize(context, wheel);
	}

	private final void initialize(Context context, CsWheelView wheel) {
		dataModel.attach(context);
		dataModel.addObserver(this);
		// itemCount must be set before the circular start position is computed, because the wrap
		// depends on it.
		updateCount();
		int current = dataModel.getSelectedIndex();
		if (dataModel.isCircular()) {
			// start in the middle of the virtual range so the wheel can turn both ways
			wheel.setCurrentItem(Integer.MAX_VALUE / 2 - HexUtils.wrap(Integer.MAX_VALUE / 2, itemCount) + current);
		} else {
			wheel.setCurrentItem(current);
		}
	}

	private final int wrapIndex(int index) {
		return HexUtils.wrap(index, itemCount);
	}

	@Override
	public final int a() {
		// dataModel is still null while the superclass constructor runs, so a call then reports no
		// rows.
		if (dataModel == null) return 0;
		return dataModel.isCircular() ? Integer.MAX_VALUE : itemCount;
	}

	@Override
	public final CharSequence a(int index) {
		index = wrapIndex(index);
		return dataModel.getValue(index).format(d_3, index);
	}

	/**
	 * Call again whenever the model's count changes; otherwise wrapping and the non-circular count
	 * keep the old size.
	 */
	public final void updateCount() {
		itemCount = dataModel.getCount();
	}

}
