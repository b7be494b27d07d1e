/*
 * A parcelable float range item whose values are shown in a unit system: the base class yields a
 * value per index, taken as litres, and valueAt converts it to the system's volume unit. The unit
 * system is parcelled after the base fields.
 */
package measure.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.picker.FloatRangeItem;
import app.util.ParcelHelper;
import app.util.parcel.ParcelableItem;

import unit.system.UnitSystem;

public final class UnitAltFloatParcel extends FloatRangeItem
{
	/**
	 * Android looks up this static CREATOR field by name when it rebuilds the item; create returns
	 * an instance that starts at utMetric.
	 */
	public final static Parcelable.Creator<UnitAltFloatParcel> CREATOR = new ParcelableItem.ItemCreator<UnitAltFloatParcel>()
	{

		@Override
		protected final UnitAltFloatParcel create()
		{
			return new UnitAltFloatParcel();
		}

		@Override
		public final UnitAltFloatParcel[] newArray( int size )
		{
			return new UnitAltFloatParcel[size];
		}
	};

	/**
	 * configure sets up the range first; the unit system is assigned afterwards and only affects
	 * values read through valueAt.
	 */
	public static final UnitAltFloatParcel of( UnitSystem unitSystem, float rangeFrom, float rangeTo, int fractionCount, int decimalCount, boolean val )
	{
		final UnitAltFloatParcel result = new UnitAltFloatParcel();
		result.configure( rangeFrom, rangeTo, fractionCount, decimalCount, val );
		result.unitSystem = unitSystem;
		return result;
	}

	private UnitSystem unitSystem = UnitSystem.utMetric;

	//~ Overridden methods --------------------------------------------------------------------------------------------

	@Override
	protected final float valueAt( int index )
	{
		return this.unitSystem.convertFloatVolume( super.valueAt( index ) );
	}

	@Override
	public final void readFromParcel( Parcel in )
	{
		super.readFromParcel( in );
		// Must read in the order writeToParcel writes: base fields first, then the enum.
		this.unitSystem = ParcelHelper.readEnum( in, this.unitSystem );
	}

	@Override
	public final void writeToParcel( Parcel dest, int flags )
	{
		super.writeToParcel( dest, flags );
		ParcelHelper.writeEnum( dest, this.unitSystem );
	}
}
