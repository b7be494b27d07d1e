/*
 * Wraps the platform length filter so it can travel in a Parcel: writeToParcel stores only the
 * maximum length, and CREATOR rebuilds an equal filter from that one int.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.InputFilter;

import app.util.parcel.BaseParcelable;
import app.util.parcel.CharFilter;

/**
 * Limits the text to a number of characters; passes in a Parcel with that number.
 */
public final class ValueFilter extends InputFilter.LengthFilter implements CharFilter
{
	public static final Parcelable.Creator<ValueFilter> CREATOR = new BaseParcelable.CreatorBase<ValueFilter>()
	{
		@Override
		public final ValueFilter createFromParcel(final Parcel in)
		{
			// Reads exactly the single int that writeToParcel writes, so later reads from the same
			// Parcel stay aligned.
			return new ValueFilter(in.readInt());
		}

		@Override
		public final ValueFilter[] newArray(final int size)
		{
			return new ValueFilter[size];
		}
	};

	public ValueFilter(final int maxLength)
	{
		super(maxLength);
	}

	@Override
	public final int describeContents()
	{
		return 0;
	}

	@Override
	public final void writeToParcel(final Parcel dest, final int flags)
	{
		dest.writeInt(getMax());
	}
}
