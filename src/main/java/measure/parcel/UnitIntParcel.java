/*
 * A parcelable int range item whose values are shown in a unit system's volume unit: valueAt takes
 * each base value as litres and converts it through convertInt(int), which rounds to the nearest
 * whole unit. The unit system is parcelled after the base fields.
 */
package measure.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.picker.IntRangeItem;
import app.util.ParcelHelper;
import app.util.parcel.ParcelableItem;

import unit.system.UnitSystem;

public final class UnitIntParcel extends IntRangeItem
{
	public final static Parcelable.Creator<UnitIntParcel> CREATOR = new ParcelableItem.ItemCreator<UnitIntParcel>()
	{

		@Override
		protected final UnitIntParcel create()
		{
			return new UnitIntParcel();
		}

		@Override
		public final UnitIntParcel[] newArray( int size )
		{
			return new UnitIntParcel[size];
		}
	};

	/**
	 * of fills the range through configure and ofRange through configureRange; both then set the
	 * unit system, which the base range never sees.
	 */
	public final static UnitIntParcel of( UnitSystem unitSystem, int rangeFrom, int rangeTo, int decimalCount, boolean val )
	{
		final UnitIntParcel result = new UnitIntParcel();
		result.configure( rangeFrom, rangeTo, decimalCount, val );
		result.unitSystem = unitSystem;
		return result;
	}

	public final static UnitIntParcel ofRange( UnitSystem unitSystem, int start, int end, int decimal, boolean val )
	{
		final UnitIntParcel result = new UnitIntParcel();
		result.configureRange( start, end, decimal, val );
		result.unitSystem = unitSystem;
		return result;
	}

	private UnitSystem unitSystem = UnitSystem.utMetric;

	@Override
	public final int valueAt( int index )
	{
		return this.unitSystem.convertInt( super.valueAt( index ) );
	}

	@Override
	public final void readFromParcel( Parcel in )
	{
		super.readFromParcel( in );
		// Reads in the same order that writeToParcel writes.
		this.unitSystem = ParcelHelper.readEnum( in, this.unitSystem );
	}

	@Override
	public final void writeToParcel( Parcel dest, int flags )
	{
		super.writeToParcel( dest, flags );
		ParcelHelper.writeEnum( dest, this.unitSystem );
	}
}
