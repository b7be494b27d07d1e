package app.text.wheel.items;

import android.os.Parcelable;

import app.ui.picker.IntRangeItem;
import app.util.parcel.ParcelableItem;

/**
 * Picker entries of evenly spaced whole numbers.
 */
public final class SequenceFactory {

	private SequenceFactory() {
	}


	/**
	 * count entries start, start + step, ...; formatted groups thousands.
	 */
	public final static IntRangeItem createRange(int start, int step, int count, boolean formatted) {
		IntSequence result = new IntSequence();
		result.setUp(start, step, count, formatted);
		return result;
	}


	/**
	 * The entries from start towards end, step apart; end is the last entry when it is a whole
	 * number of steps away.
	 */
	public final static IntRangeItem createStepRange(int start, int end, int step, boolean formatted) {
		IntSequence result = new IntSequence();
		result.setUpRange(start, end, step, formatted);
		return result;
	}


	public final static class IntSequence extends IntRangeItem {

		public final static Parcelable.Creator<IntSequence> CREATOR = new ParcelableItem.ItemCreator<IntSequence>() {
			@Override
			protected final IntSequence create() {
				return new IntSequence();
			}
			@Override
			public final IntSequence[] newArray(int size) {
				return new IntSequence[size];
			}
		};

		private void setUp(int start, int step, int count, boolean formatted) {
			configure(start, step, count, formatted);
		}

		private void setUpRange(int start, int end, int step, boolean formatted) {
			configureRange(start, end, step, formatted);
		}

	}

}
