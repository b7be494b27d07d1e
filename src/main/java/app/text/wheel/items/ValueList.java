/*
 * Supplies picker entries with fixed texts, given either as strings or as string resource ids.
 * Each factory sets only one of the two arrays and sets the entry count to that array's length.
 * formatValue uses the strings when present and otherwise looks up the resource for the index
 * through the context. Both arrays are written to the parcel, so the unset one is read back as
 * null.
 */
package app.text.wheel.items;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.text.Strings;
import app.ui.picker.RangeItem;
import app.util.parcel.ParcelableItem;

import java.util.List;

/**
 * Picker entries with fixed texts, given as strings or as string resources.
 */
public final class ValueList extends RangeItem {

	public final static Parcelable.Creator<ValueList> CREATOR = new ParcelableItem.ItemCreator<ValueList>() {
		@Override
		protected final ValueList create() {
			return new ValueList();
		}
		@Override
		public final ValueList[] newArray(int size) {
			return new ValueList[size];
		}
	};


	private String[] texts = null;
	private int[] textIds = null;


	public final static ValueList fromArray(String... texts) {
		ValueList result = new ValueList();
		// The array is stored as given, not copied.
		result.texts = texts;
		result.setCount(texts.length);
		return result;
	}


	public final static ValueList fromList(List<String> texts) {
		// Copies the list into a new array, so later changes to the list do not reach the entries.
		return fromArray(texts.toArray(new String[0]));
	}


	public final static ValueList fromIds(int... textIds) {
		ValueList result = new ValueList();
		result.textIds = textIds;
		result.setCount(textIds.length);
		return result;
	}


	public final static ValueList fromIds(List<Integer> textIds) {
		int[] ids = new int[textIds.size()];
		// A null id in the list throws NullPointerException on unboxing.
		for (int i = 0; i < ids.length; i++) ids[i] = textIds.get(i);
		return fromIds(ids);
	}


	@Override
	protected final String formatValue(Context context, int index) {
		return texts != null ? texts[index] : Strings.stringResource(context, textIds[index]);
	}


	@Override
	public final void readFromParcel(Parcel src) {
		super.readFromParcel(src);
		texts = src.createStringArray();
		textIds = src.createIntArray();
	}


	@Override
	public final void writeToParcel(Parcel dst, int flags) {
		super.writeToParcel(dst, flags);
		dst.writeStringArray(texts);
		dst.writeIntArray(textIds);
	}

}
