/*
 * Builds picker entries of evenly spaced decimal numbers. It passes the start, step, count and
 * fraction digits to FloatRangeItem.configure through a FloatSequence, which adds nothing else but
 * its Parcelable creator.
 */
package app.text.wheel.items;

import android.os.Parcelable;

import app.ui.picker.FloatRangeItem;
import app.util.parcel.ParcelableItem;

/**
 * Picker entries of evenly spaced decimal numbers.
 */
public final class FloatSequenceFactory {

	private FloatSequenceFactory() {
	}


	/**
	 * count entries start, start + step, ..., each shown with digits fraction digits.
	 */
	public final static FloatRangeItem createRange(float start, float step, int count, int digits, boolean formatted) {
		FloatSequence result = new FloatSequence();
		// Nothing is checked here, so a zero or negative count or step goes straight to configure.
		result.setUp(start, step, count, digits, formatted);
		return result;
	}


	public final static class FloatSequence extends FloatRangeItem {

		public final static Parcelable.Creator<FloatSequence> CREATOR = new ParcelableItem.ItemCreator<FloatSequence>() {
			@Override
			protected final FloatSequence create() {
				return new FloatSequence();
			}
			@Override
			public final FloatSequence[] newArray(int size) {
				return new FloatSequence[size];
			}
		};

		private void setUp(float start, float step, int count, int digits, boolean formatted) {
			configure(start, step, count, digits, formatted);
		}

	}

}
