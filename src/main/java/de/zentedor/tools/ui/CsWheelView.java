package de.zentedor.tools.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The wheel of the picker pages. LoopWheelAdapter fills it from a DisplayValue.
 */
public final class CsWheelView extends c.a.d.a.a.g {

	public CsWheelView(Context context) {
		super(context);
	}

	public CsWheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
