/*
 * Builds picker entries from a fixed list of whole numbers, shown in the given order. fromList
 * unboxes the list into an int array and passes it to fromArray, which stores that array in an
 * ArraySequence and sets the entry count to its length. formatValue then formats the number at
 * each index.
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
 * Picker entries of given whole numbers, in the order given.
 */
public final class ArraySequenceFactory {

	private ArraySequenceFactory() {
	}


	public final static RangeItem fromArray(int... values) {
		ArraySequence result = new ArraySequence();
		// The array is stored as given, not copied, so later changes to it show in the entries
		// while the count stays fixed.
		result.values = values;
		result.setCountOf(values.length);
		return result;
	}


	public final static RangeItem fromList(List<Integer> values) {
		int[] array = new int[values.size()];
		// A null element in the list throws NullPointerException on unboxing.
		for (int i = 0; i < array.length; i++) array[i] = values.get(i);
		return fromArray(array);
	}


	public final static class ArraySequence extends RangeItem {

		public final static Parcelable.Creator<ArraySequence> CREATOR = new ParcelableItem.ItemCreator<ArraySequence>() {
			@Override
			protected final ArraySequence create() {
				return new ArraySequence();
			}
			@Override
			public final ArraySequence[] newArray(int size) {
				return new ArraySequence[size];
			}
		};

		private int[] values = new int[0];

		private void setCountOf(int count) {
			setCount(count);
		}

		@Override
		protected final String formatValue(Context context, int index) {
			return Strings.formatInt(values[index]);
		}

		@Override
		public final void readFromParcel(Parcel src) {
			// Reads in the order writeToParcel wrote: the inherited RangeItem state first, then
			// the numbers.
			super.readFromParcel(src);
			values = src.createIntArray();
		}

		@Override
		public final void writeToParcel(Parcel dst, int flags) {
			super.writeToParcel(dst, flags);
			dst.writeIntArray(values);
		}

	}

}
