/*
 * Integer counterpart of the float range: each position yields start + index * step, formatted
 * with Strings.formatInt or with plain String.valueOf. configureRange derives the step sign and
 * the count from two end values. valueAtIndex lets callers look up a value by absolute index,
 * shifted through the base class offset.
 */
package app.ui.picker;

import static app.text.Strings.formatInt;
import static app.util.ParcelHelper.readBoolean;
import static app.util.ParcelHelper.readInt;
import static app.util.ParcelHelper.writeBoolean;
import static app.util.ParcelHelper.writeInt;

import android.content.Context;
import android.os.Parcel;

public abstract class IntRangeItem extends RangeItem {
	
	private int start = 0;
	private int step = 1;
	private boolean formatted = true;
	

	protected final void configure(int start, int step, int count, boolean formatted) {
		setCount(count);
		this.start = start;
		this.step = step;
		this.formatted = formatted;
	}

	
	// the sign of step is adjusted to point from start towards end
	protected final void configureRange(int start, int end, int step, boolean formatted) {
		// Example: start 10, end 2 and step 3 flip the step to -3 and give a count of 8 / 3 + 1 =
		// 3, that is 10, 7, 4. A step of 0 gives an empty range. Integer division drops an end
		// that whole steps do not reach.
		int count;
		if (step == 0) 
			count = 0; 
		else {
			if (start <= end) {
				if (step < 0) step *= -1; 
				count = (end - start) / Math.abs(step) + 1; 
			} else {
				if (step > 0) step *= -1; 
				count = (start - end) / Math.abs(step) + 1; 
			}
		}
		configure(start, step, count, formatted);
	}

	
	public int valueAt(int index) {
		return start + index * step;
	}

	
	/**
	 * toIndex subtracts the offset first, so with offset 5 an absolute index 7 reads valueAt(2).
	 */
	public final int valueAtIndex(int index) {
		return valueAt(toIndex(index));
	}

	
	@Override
	protected final String formatValue(Context context, int index) {
		int value = valueAt(index);
		return formatted ? formatInt(value) : String.valueOf(value);
	}

	
	@Override
	public void readFromParcel(Parcel src) {
		super.readFromParcel(src);
		// Same order as writeToParcel, after the base class fields.
		start = readInt(src);
		step = readInt(src);
		formatted = readBoolean(src);
	}

	
	@Override
	public void writeToParcel(Parcel dst, int flags) {
		super.writeToParcel(dst, flags);
		writeInt(dst, start);
		writeInt(dst, step);
		writeBoolean(dst, formatted);
	}
	
	
}
