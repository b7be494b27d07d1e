/*
 * A parcelable float range item whose values are shown in a unit system's pressure unit: valueAt
 * takes the base value as bar and converts it through convertFloat(float). The unit system is
 * parcelled after the base fields.
 */
package measure.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.picker.FloatRangeItem;
import app.util.ParcelHelper;
import app.util.parcel.ParcelableItem;

import unit.system.UnitSystem;

public final class UnitFloatParcel extends FloatRangeItem
{
	public final static Parcelable.Creator<UnitFloatParcel> CREATOR = new ParcelableItem.ItemCreator<UnitFloatParcel>()
	{
		@Override
		protected final UnitFloatParcel create()
		{
			return new UnitFloatParcel();
		}

		@Override
		public final UnitFloatParcel[] newArray( int size )
		{
			return new UnitFloatParcel[size];
		}
	};

	/**
	 * The range is configured before the unit system is set; utMetric's pressure unit is the same
	 * daBar constant that UnitSystem uses as the input unit.
	 */
	public final static UnitFloatParcel of( UnitSystem unitSystem, float rangeFrom, float rangeTo, int fractionCount, int decimalCount, boolean val )
	{
		final UnitFloatParcel result = new UnitFloatParcel();
		result.configure( rangeFrom, rangeTo, fractionCount, decimalCount, val );
		result.unitSystem = unitSystem;
		return result;
	}

	private UnitSystem unitSystem = UnitSystem.utMetric;

	@Override
	protected final float valueAt( int index )
	{
		return this.unitSystem.convertFloat( super.valueAt( index ) );
	}

	@Override
	public final void readFromParcel( Parcel in )
	{
		super.readFromParcel( in );
		// Must follow the write order in writeToParcel.
		this.unitSystem = ParcelHelper.readEnum( in, this.unitSystem );
	}

	@Override
	public final void writeToParcel( Parcel dest, int flags )
	{
		super.writeToParcel( dest, flags );
		ParcelHelper.writeEnum( dest, this.unitSystem );
	}
}
