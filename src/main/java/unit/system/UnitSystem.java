/*
 * Enum of two measurement systems, each pairing the units it displays for volume, cubic volume,
 * pressure and temperature with several ints and two VolumeType values. The conversion methods
 * take litres, cubic metres, bar or degrees Celsius and convert them through the unit enums'
 * convert methods, while convertsLitre, usesPressure and usesTemperature tell whether a system
 * differs from those input units. fromContext picks the system from an integer resource once and
 * keeps it in static state, and fromIndex maps codes 0 and 1 back to constants.
 */
package unit.system;

import android.content.Context;

import app.measure.units.PressureUnit;
import app.measure.units.TemperatureUnit;
import app.measure.units.VolumeUnit;
import app.resources.IntegerRes;
import app.resources.StringIds;
import app.util.AndroidUtil;
import app.util.enums.EnumCodable;

import connect.unit.VolumeType;

import java.util.concurrent.atomic.AtomicBoolean;

public enum UnitSystem implements EnumCodable
{
	utMetric( 0, StringIds.liter, VolumeUnit.vLiter, StringIds.m3, VolumeUnit.vM_3, StringIds.bar, PressureUnit.daBar, StringIds.cs_unit_grad_celsius, TemperatureUnit.tempCelsius, VolumeType.vtM3, VolumeType.vtLitre ),
	utAmerican( 1, StringIds.gallon, VolumeUnit.vGallon_am, StringIds.gallon, VolumeUnit.vGallon_am, StringIds.psi, PressureUnit.daPsi, StringIds.cs_unit_grad_fahrenheit, TemperatureUnit.tempFahrenheit, VolumeType.vtGallons, VolumeType.vtGallons );

	/**
	 * The units every conversion expects as input; identity comparisons against them decide
	 * whether a system differs from the input unit.
	 */
	private static final VolumeUnit litreUnit = VolumeUnit.vLiter;
	private static final VolumeUnit cubicMetreUnit = VolumeUnit.vM_3;
	private static final PressureUnit barUnit = PressureUnit.daBar;
	private static final TemperatureUnit celsiusUnit = TemperatureUnit.tempCelsius;
	/**
	 * Shared by every caller of fromContext; loaded stays null until the first call creates it.
	 */
	private static AtomicBoolean loaded = null;
	private static UnitSystem cached = null;

	private final int typeId;
	private final int decimals;
	private final VolumeUnit volumeUnit;
	private final int fractionDigits;
	private final VolumeUnit cubicUnit;
	private final int precision;
	private final PressureUnit pressureUnit;
	private final int tempDigits;
	private final TemperatureUnit temperatureUnit;
	private final VolumeType primaryVolume, alternateVolume;

	/**
	 * Parameter order differs from field order; the ints stored in decimals, precision,
	 * fractionDigits and tempDigits are the StringIds values from the constant lists, e.g.
	 * decimals receives StringIds.liter for utMetric.
	 */
	UnitSystem( int typeId, int decimals, VolumeUnit volumeUnit, int precision, VolumeUnit cubicUnit, int fractionDigits, PressureUnit pressureUnit, int tempDigits, TemperatureUnit temperatureUnit, VolumeType primaryVolume, VolumeType alternateVolume )
	{
		this.typeId = typeId;
		this.decimals = decimals;
		this.volumeUnit = volumeUnit;
		this.fractionDigits = fractionDigits;
		this.cubicUnit = cubicUnit;
		this.precision = precision;
		this.pressureUnit = pressureUnit;
		this.tempDigits = tempDigits;
		this.temperatureUnit = temperatureUnit;
		this.primaryVolume = primaryVolume;
		this.alternateVolume = alternateVolume;
	}

	public final int getDecimals()
	{
		return decimals;
	}

	/**
	 * Treats the argument as bar and narrows the double result to float.
	 */
	public final float convertFloat( float pressureBar )
	{
		return (float) this.convertPressure( pressureBar );
	}

	/**
	 * The boolean is passed on as convertTemperature's force flag.
	 */
	public final float convertFloat( float temperatureCelsius, boolean decimal )
	{
		return (float) this.convertTemperature( temperatureCelsius, decimal );
	}

	public final double convertLitre( double d )
	{
		return litreUnit.convert( d, this.volumeUnit );
	}

	public final double convertPressure( double pressureBar )
	{
		return barUnit.convert( pressureBar, this.pressureUnit );
	}

	public final double convertTemperature( double temperatureCelsius, boolean force )
	{
		double celsius = temperatureCelsius;
		// zero stays unconverted unless forced
		if ( celsius != 0.0 || force )
			celsius = celsiusUnit.convert( celsius, this.temperatureUnit );
		return celsius;
	}

	public final double convertVolume( double m3 )
	{
		return cubicMetreUnit.convert( m3, this.cubicUnit );
	}

	/**
	 * False for utMetric, whose volume unit is vLiter itself, and true for utAmerican with
	 * vGallon_am; usesPressure and usesTemperature compare the same way.
	 */
	public final boolean convertsLitre()
	{
		return litreUnit != this.volumeUnit;
	}

	public final boolean usesPressure()
	{
		return barUnit != this.pressureUnit;
	}

	public final boolean usesTemperature()
	{
		return celsiusUnit != this.temperatureUnit;
	}

	/**
	 * Rounds the converted litre value to the nearest whole number.
	 */
	public final long convertLong( long litre )
	{
		return Math.round( this.convertLitre( litre ) );
	}

	/**
	 * The long from convertLong is widened to float, so Math.round(float) returns the int; values
	 * above 2^24 can lose their lowest digits in that step.
	 */
	public final int convertInt( int litre )
	{
		return Math.round( this.convertLong( litre ) );
	}

	/**
	 * The cast truncates toward zero, so a converted 12.7 gives 12; with force false, an input of
	 * 0 returns 0.
	 */
	public final long convertLong( long celsius, boolean force )
	{
		return (long) this.convertTemperature( celsius, force );
	}

	public final int convertInt( int celsius, boolean decimal )
	{
		return (int) this.convertLong( celsius, decimal );
	}

	public final float convertFloatVolume( float litre )
	{
		return (float) this.convertLitre( litre );
	}

	public final int getPrecision()
	{
		return this.precision;
	}

	public final int getFractionDigits()
	{
		return this.fractionDigits;
	}

	public final VolumeType getPrimaryVolume()
	{
		return this.primaryVolume;
	}

	public final VolumeType getAlternateVolume()
	{
		return this.alternateVolume;
	}

	public final int getTempDigits()
	{
		return this.tempDigits;
	}

	/**
	 * The code that fromIndex matches against: 0 for utMetric and 1 for utAmerican.
	 */
	@Override
	public final int getCode()
	{
		return this.typeId;
	}

	// reads the configured unit type once and caches it, falling back to metric
	public final static UnitSystem fromContext( Context context )
	{
        // Later calls skip the resource read and ignore the context they are given.
        if ( loaded == null )
            loaded = new AtomicBoolean();
        if ( !loaded.get() )
        {
            // The resource default is utMetric's code, so a missing value maps to 0.
            cached = UnitSystem.fromIndex( AndroidUtil.getIntegerOr( context, IntegerRes.config_syr_integer_unit_type, UnitSystem.utMetric.typeId ) );
            loaded.set( true );
        }
        // Covers a stored code that fromIndex could not map.
        if ( cached == null )
            cached = UnitSystem.utMetric;
        return cached;
	}

	/**
	 * Looks the code up among values() through getCode, e.g. 1 gives utAmerican.
	 */
	public final static UnitSystem fromIndex( int index )
	{
        return EnumCodable.EnumLookup.byCode(UnitSystem.values(), index);
    }
}
