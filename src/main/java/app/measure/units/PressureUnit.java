package app.measure.units;

/**
 * Pressure units, each with its size in bar.
 */
public enum PressureUnit {
	daBar(1.0),
	daPsi(0.0689475729);

	private final double bar;

	PressureUnit(double bar) {
		this.bar = bar;
	}

	/**
	 * A pressure in this unit expressed in the target unit.
	 */
	public final double convert(double value, PressureUnit target) {
		if (target == this)
			return value;
		return value * bar / target.bar;
	}
}
