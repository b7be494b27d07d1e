/*
 * A parcelable float range item whose values are shown in a unit system's temperature unit:
 * valueAt takes the base value as degrees Celsius and converts it, passing roundUp as the force
 * flag. The unit system and roundUp are written after the base fields and read back in the same
 * order.
 */
package measure.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.picker.FloatRangeItem;
import app.util.ParcelHelper;
import app.util.parcel.ParcelableItem;

import unit.system.UnitSystem;

public final class UnitFloatFlagParcel extends FloatRangeItem
{
	public final static Parcelable.Creator<UnitFloatFlagParcel> CREATOR = new ParcelableItem.ItemCreator<UnitFloatFlagParcel>()
	{
		@Override
		protected final UnitFloatFlagParcel create()
		{
			return new UnitFloatFlagParcel();
		}

		@Override
		public final UnitFloatFlagParcel[] newArray( int size )
		{
			return new UnitFloatFlagParcel[size];
		}
	};

	/**
	 * The last argument becomes roundUp: when false, an item value of exactly 0 stays 0 in every
	 * unit system; when true, it is converted as well.
	 */
	public final static UnitFloatFlagParcel of( UnitSystem unitSystem, float rangeFrom, float rangeTo, int fractionCount, int decimalCount, boolean val, boolean decimals )
	{
		final UnitFloatFlagParcel result = new UnitFloatFlagParcel();
		result.configure( rangeFrom, rangeTo, fractionCount, decimalCount, val );
		result.unitSystem = unitSystem;
		result.roundUp = decimals;
		return result;
	}

	private UnitSystem unitSystem = UnitSystem.utMetric;

	private boolean roundUp = false;

	@Override
	protected final float valueAt( int index )
	{
		// Goes through convertTemperature in double, and the result is narrowed back to float.
		return this.unitSystem.convertFloat( super.valueAt( index ), this.roundUp );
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
