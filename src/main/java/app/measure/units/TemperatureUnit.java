package app.measure.units;

/**
 * Temperature scales as a factor and an offset from Celsius: value = celsius * factor + offset.
 */
public enum TemperatureUnit {
	tempCelsius(1.0, 0.0),
	tempFahrenheit(1.8, 32.0);

	private final double factor;
	private final double offset;

	TemperatureUnit(double factor, double offset) {
		this.factor = factor;
		this.offset = offset;
	}

	/**
	 * A temperature on this scale expressed on the target scale.
	 */
	public final double convert(double value, TemperatureUnit target) {
		if (target == this)
			return value;
		return (value - offset) / factor * target.factor + target.offset;
	}
}
