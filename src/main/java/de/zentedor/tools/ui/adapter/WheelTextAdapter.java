/*
 * Supplies text rows for a wheel: it sets the text size from a dimension resource and applies size
 * and colour to each row view it returns. The listener constructors register this adapter with the
 * wheel and show five rows. Selection changes are held back while the wheel scrolls, and the final
 * item is reported once scrolling stops. Subclasses provide the row text through a(int).
 */
package de.zentedor.tools.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.drawable.Dimens;
import app.resources.Ids;
import app.resources.Layouts;
import c.a.d.a.a.g;

import de.zentedor.tools.ui.CsViewUtils;

/**
 * Special version of adapter for text
 */
public abstract class WheelTextAdapter extends c.a.d.a.a.h.b_2 {

	/**
	 * Scrolling flag
	 */
	private boolean scrolling = false;

	/**
	 * Constructor
	 */
	public WheelTextAdapter(Context context, int itemLay, int texId, String[] items) {
		super(context, itemLay, texId);

		// text view size
		b(CsViewUtils.getDimenPixels(context, Dimens.cs_dim_wheel_cont_textsize));
	}

	/**
	 * Constructor
	 */
	public WheelTextAdapter(Context context, g wheel, final ItemSelectedListener listener,
			int itemLay, int texId, String[] items, int current) {
		this(context, itemLay, texId, items);
		wheel.setViewAdapter(this);
		wheel.setCurrentItem(current);
		// Five rows are shown for every wheel built through these constructors.
		wheel.setVisibleItems(5);

		wheel.a(new c.a.d.a.a.b_2() {
			@Override
			public void a(g wheel, int oldValue, int newValue) {
				// Changes made while the wheel scrolls are skipped here; the scroll-end callback
				// below reports the final item once.
				if (!scrolling && listener != null) {
					listener.onItemSelected(wheel, newValue);
				}
			}
		});

		wheel.a(new c.a.d.a.a.d() {
			@Override
			public void a(g wheel) {
				scrolling = false;
				if (listener != null) {
					listener.onItemSelected(wheel, wheel.getCurrentItem());
				}
			}

			@Override
			public void b(g wheel) {
				// Set at scroll start so the change callback above stays quiet until scrolling
				// ends.
				scrolling = true;
			}
		});

	}

	/**
	 * Constructor
	 */
	public WheelTextAdapter(Context context, g wheel, final ItemSelectedListener listener,
			String[] items, int current) {
		// Uses the default wheel row layout and its text view id.
		this(context, wheel, listener, Layouts.cs_lay_row_wheel_text_item, Ids.cs_tvRowWheelText, items, current);
	}

	@Override
	public View a(int index, View convertView, ViewGroup parent) {
		View view = super.a(index, convertView, parent);
		if (view != null) {
			// Size and colour are applied to every returned view, including recycled ones, so no
			// stale style remains.
			TextView textView = (TextView) view.findViewById(b());
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, d()); 
			// apply text style color
			textView.setTextColor(c());
		}

		return view;
	}

	protected CharSequence a(int index) {
		// Subclasses must override this, as LoopWheelAdapter does; without an override, any call
		// fails with AbstractMethodError.
		throw new AbstractMethodError();
	}

	/**
	 * Simple listener for item selection
	 */
	public interface ItemSelectedListener {
		/**
		 * On item select
		 * 
		 * @param wheel wheel view
		 * @param index item index
		 */
		void onItemSelected(g wheel, int index);
	}

}
