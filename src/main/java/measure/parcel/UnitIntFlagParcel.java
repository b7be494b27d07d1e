/*
 * A parcelable int range item whose values are shown in a unit system's temperature unit: valueAt
 * treats each base value as degrees Celsius, converts it through convertInt(int, boolean) and
 * truncates the result to an int. The unit system and roundUp are parcelled after the base fields,
 * in the order they are read back.
 */
package measure.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.picker.IntRangeItem;
import app.util.ParcelHelper;
import app.util.parcel.ParcelableItem;

import unit.system.UnitSystem;

public final class UnitIntFlagParcel extends IntRangeItem
{
	public final static Parcelable.Creator<UnitIntFlagParcel> CREATOR = new ParcelableItem.ItemCreator<UnitIntFlagParcel>()
	{
		@Override
		protected final UnitIntFlagParcel create()
		{
			return new UnitIntFlagParcel();
		}

		@Override
		public final UnitIntFlagParcel[] newArray( int size )
		{
			return new UnitIntFlagParcel[size];
		}
	};

	/**
	 * decimal becomes roundUp, which reaches convertTemperature as its force flag: when false, a
	 * value of 0 is left unconverted.
	 */
	public final static UnitIntFlagParcel of( UnitSystem unitSystem, int rangeFrom, int rangeTo, int decimalCount, boolean val, boolean decimal )
	{
		final UnitIntFlagParcel result = new UnitIntFlagParcel();
		result.configure( rangeFrom, rangeTo, decimalCount, val );
		result.unitSystem = unitSystem;
		result.roundUp = decimal;
		return result;
	}

	private UnitSystem unitSystem = UnitSystem.utMetric;

	private boolean roundUp = false;

	@Override
	public final int valueAt( int index )
	{
		// The result is truncated, not rounded: a converted 12.7 becomes 12.
		return this.unitSystem.convertInt( super.valueAt( index ), this.roundUp );
	}

	@Override
	public final void readFromParcel( Parcel in )
	{
		super.readFromParcel( in );
		this.unitSystem = ParcelHelper.readEnum( in, this.unitSystem );
		this.roundUp = ParcelHelper.readBoolean( in );
	}

	@Override
	public final void writeToParcel( Parcel dest, int flags )
	{
		super.writeToParcel( dest, flags );
		ParcelHelper.writeEnum( dest, this.unitSystem );
		ParcelHelper.writeBoolean( dest, this.roundUp );
	}
}
