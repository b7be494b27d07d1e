/*
 * Base for a picker range: count consecutive absolute indices starting at offset, each rendered by
 * a subclass through formatValue with a position relative to offset. format wraps the value in
 * optional prefix and suffix text. Only the separator before the suffix depends on the spaced
 * flag. State is parceled as count, spaced flag, prefix and suffix, and subclasses append their
 * own fields after calling super.
 */
package app.ui.picker;

import static app.text.HexUtils.inRange;
import static app.text.Strings.joinWith;
import static app.util.ParcelHelper.readBoolean;
import static app.util.ParcelHelper.readInt;
import static app.util.ParcelHelper.writeBoolean;
import static app.util.ParcelHelper.writeInt;

import android.content.Context;
import android.os.Parcel;

import app.ui.text.TextBuilder;
import app.util.parcel.ParcelableItem;

public abstract class RangeItem implements ParcelableItem {
	
	/**
	 * Number of positions; only subclasses set it, through setCount.
	 */
	private int count = 0;
	private boolean spaced = true;
	/**
	 * Created lazily by getPrefix and getSuffix, so items without affixes hold no builder until
	 * one is asked for.
	 */
	private TextBuilder prefix = null;
	private TextBuilder suffix = null;
	private int offset = 0;
	
	protected abstract String formatValue(Context context, int index);

	
	public void onInit(Context context) {
	}
	
	
	protected final void setCount(int count) {
		this.count = count;
 	}
	
	
	// maps an absolute index to a position inside the range, -1 if outside
	protected final int toIndex(int index) {
		// Example: offset 5 with count 3 accepts 5 to 7, and index 6 becomes position 1.
		boolean inRange = isInRange(index);
		return inRange ? index - offset : -1;
	}
	
	
	public final TextBuilder getPrefix() {
		if (prefix == null) prefix = new TextBuilder();
		return prefix;
	}

	
	public final TextBuilder getSuffix() {
		if (suffix == null) suffix = new TextBuilder();
		return suffix;
	}
	
	
	@Override
	public final int describeContents() {
		return 0;
	}

	
	@Override
	public void readFromParcel(Parcel src) {
		count = readInt(src);
		spaced = readBoolean(src);
		prefix = TextBuilder.read(src);
		suffix = TextBuilder.read(src);
	}

	
	@Override
	public void writeToParcel(Parcel dst, int flags) {
		writeInt(dst, count);
		writeBoolean(dst, spaced);
		TextBuilder.write(dst, prefix);
		TextBuilder.write(dst, suffix);
	}
	

	public final RangeItem unspaced() {
		spaced = false;
		return this;
	}
	
	
	public final boolean isInRange(int index) {
		// The bounds offset and offset + count - 1 are passed to HexUtils.inRange.
		return inRange(index, offset, offset + count - 1);
	}
	
	
	public final String formatItem(Context context, int index) {
		// Returns null for an index outside the range instead of calling formatValue.
		if (isInRange(index)) return formatValue(context, index - offset); else return null;
	}
	
	
	public final int getCount() {
		return count;
	}
	
	
	public final String format(Context context, int index) {
		final String prefix = getPrefix().build(context);
		String value = formatItem(context, index);
		final String suffix = getSuffix().build(context);
		// The suffix is joined only when it builds to non-null text. spaced controls only the
		// separator between value and suffix, while the prefix is always joined with a space.
		value = suffix != null ? joinWith(spaced ? " " : "", new String[] {value, suffix}) : value;
		return joinWith(" ", new String[] {prefix, value});
	}

	
	public final void setOffset(int offset) {
		this.offset = offset;
	}
	
	
}
