/*
 * Maps each position of a numeric range to the float start + index * step and renders it as text
 * for RangeItem. Subclasses call configure to set the size, start, step and digit count, and
 * formatValue picks one of two formatters. Parceling writes the base state first and then these
 * four fields, so readFromParcel must read them back in the same order.
 */
package app.ui.picker;

import static app.text.HexUtils.formatDecimal;
import static app.text.Strings.formatFloat;
import static app.util.ParcelHelper.readBoolean;
import static app.util.ParcelHelper.readFloat;
import static app.util.ParcelHelper.readInt;
import static app.util.ParcelHelper.writeBoolean;
import static app.util.ParcelHelper.writeFloat;
import static app.util.ParcelHelper.writeInt;

import android.content.Context;
import android.os.Parcel;

public abstract class FloatRangeItem extends RangeItem {
	
	private float start = 0;
	private float step = 1;
	private int precision = 0;
	private boolean formatted = true;
	

	/**
	 * Sets the count through RangeItem so that isInRange and formatItem see the new size; digits
	 * becomes the precision passed to both formatters.
	 */
	protected final void configure(float start, float step, int count, int digits, boolean formatted) {
		setCount(count);
		this.start = start;
		this.step = step;
		this.precision = digits;
		this.formatted = formatted;
	}

	
	/**
	 * Example: start 0.5, step 0.25 and index 3 give 1.25. The index is already relative to the
	 * range offset.
	 */
	protected float valueAt(int index) {
		return start + index * step;
	}

	
	@Override
	protected final String formatValue(Context context, int index) {
		float value = valueAt(index);
		// formatted selects Strings.formatFloat; otherwise HexUtils.formatDecimal is used.
		return formatted ? formatFloat(value, precision) : formatDecimal(value, precision);
	}

	
	@Override
	public void readFromParcel(Parcel src) {
		super.readFromParcel(src);
		start = readFloat(src);
		step = readFloat(src);
		precision = readInt(src);
		formatted = readBoolean(src);
	}

	
	@Override
	public void writeToParcel(Parcel dst, int flags) {
		super.writeToParcel(dst, flags);
		writeFloat(dst, start);
		writeFloat(dst, step);
		writeInt(dst, precision);
		writeBoolean(dst, formatted);
	}
	
	
}
