package app.units.water;

import android.content.Context;

import app.resources.StringIds;
import app.text.Strings;

/**
 * Water hardness scales with their unit label and their size relative to 1 mmol/L of hardness
 * ions (1 mmol/L = 5.6 °dH = 10 °fH = 7.02 °e = 100 mg/L CaCO3 = 100 ppm = 2 mval/L).
 * whUnconverted has no label and converts nothing.
 */
public enum HardnessUnitLabel {
	whUnconverted(0, 0.0),
	whDh(StringIds.cs_unit_degree_german_hardness, 5.6),
	whFh(StringIds.cs_unit_degree_french_hardness, 10.0),
	whE(StringIds.cs_unit_degree_english_hardness, 7.02),
	whMgCaCo3PerL(StringIds.cs_unit_mg_ca_co3_per_litre, 100.0),
	whPpm(StringIds.cs_unit_ppm, 100.0),
	whMmolPerL(StringIds.cs_unit_mmol_per_l, 1.0),
	whMvalPerL(StringIds.cs_unit_mval_per_litre, 2.0);

	private final int labelRes;
	private final double perMmol;

	HardnessUnitLabel(int labelRes, double perMmol) {
		this.labelRes = labelRes;
		this.perMmol = perMmol;
	}

	public final int getLabelRes() {
		return labelRes;
	}

	public final String getLabel(Context context) {
		return (labelRes == 0) ? "" : Strings.stringOrEmpty(context, labelRes);
	}

	/**
	 * A value of this scale in the target scale; with no target, or either side unconverted, the
	 * value is returned as it is.
	 */
	public final double convert(double value, HardnessUnitLabel target) {
		if ((target == null) || (target == this) || (perMmol == 0.0) || (target.perMmol == 0.0))
			return value;
		return value / perMmol * target.perMmol;
	}
}
