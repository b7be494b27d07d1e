/*
 * A text part that renders one int value. grouping chooses Strings.formatInt, which also takes the
 * fractional flag; otherwise HexUtils.formatInt is used. Values are set through the setValue
 * overloads and parceled as value, grouping and fractional, in that order.
 */
package app.ui.text;

import static app.text.Strings.formatInt;
import static app.util.ParcelHelper.readBoolean;
import static app.util.ParcelHelper.readInt;
import static app.util.ParcelHelper.writeBoolean;
import static app.util.ParcelHelper.writeInt;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.text.HexUtils;
import app.util.parcel.ParcelableItem;

public final class NumberText extends TextSource {

	public final static Parcelable.Creator<NumberText> CREATOR = new ParcelableItem.ItemCreator<NumberText>() {
		@Override
		protected final NumberText create() {
			return new NumberText();
		}
		@Override
		public final NumberText[] newArray(int size) {
			return new NumberText[size];
		}
	};

	
	private int value = 0;
	private boolean grouping = true;
	/**
	 * Passed on only on the grouping path; the HexUtils.formatInt path does not use it.
	 */
	private boolean fractional = true;
	
	
	public final NumberText setValue(int value) {
		// Defaults to both grouping and fractional on.
		return setValue(value, true, true);
	}
	
	
	public final NumberText setValue(int value, boolean grouping, boolean fractional) {
		this.value = value;
		this.grouping = grouping;
		this.fractional = fractional;
		return this;
	}
	
	
	@Override
	public final String getText(Context context) {
		// Formatted on each call; nothing is cached.
		return grouping ? formatInt(value, fractional) : HexUtils.formatInt(value);
	}

	
	@Override
	public final void readFromParcel(Parcel src) {
		// The order must match writeToParcel.
		value = readInt(src);
		grouping = readBoolean(src);
		fractional = readBoolean(src);
	}
	
	
	@Override
	public final void writeToParcel(Parcel dst, int flags) {
		writeInt(dst, value);
		writeBoolean(dst, grouping);
		writeBoolean(dst, fractional);
	}

	
}
