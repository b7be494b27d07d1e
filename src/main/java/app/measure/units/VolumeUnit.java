package app.measure.units;

/**
 * Volume units, each with its size in litres.
 */
public enum VolumeUnit {
	vLiter(1.0),
	vM_3(1000.0),
	vGallon_am(3.785411784);

	private final double litres;

	VolumeUnit(double litres) {
		this.litres = litres;
	}

	/**
	 * A volume in this unit expressed in the target unit.
	 */
	public final double convert(double value, VolumeUnit target) {
		if (target == this)
			return value;
		return value * litres / target.litres;
	}
}
