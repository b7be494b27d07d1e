/*
 * Checks conversions from metric to American units, and between water hardness scales, against
 * worked values.
 */
package unit.system;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import app.device.type.WaterHardnessUnit;
import app.resources.StringIds;

public class UnitSystemTest {

	@Test
	public void americanUnitsConvertFromMetric() {
		final UnitSystem us = UnitSystem.utAmerican;
		// 100 litres divided by 3.785 litres per US gallon gives 26.417, 1 bar is 14.504 psi, and
		// 20 °C times 9/5 plus 32 gives 68 °F.
		assertEquals(26.417, us.convertLitre(100), 0.001);
		assertEquals(264.17, us.convertVolume(1), 0.01);
		assertEquals(14.504, us.convertPressure(1), 0.001);
		assertEquals(68.0, us.convertTemperature(20, true), 0.0001);
		assertEquals(100, UnitSystem.utMetric.convertInt(100));
	}

	@Test
	public void zeroCelsiusIsConvertedOnlyWhenForced() {
		// With the second argument false, 0 comes back unchanged instead of as 32 °F.
		assertEquals(0.0, UnitSystem.utAmerican.convertTemperature(0, false), 0.0);
		assertEquals(32.0, UnitSystem.utAmerican.convertTemperature(0, true), 0.0001);
	}

	@Test
	public void pressureAndCubicLabelsFollowTheirUnits() {
		assertEquals(StringIds.psi, UnitSystem.utAmerican.getFractionDigits());
		assertEquals(StringIds.bar, UnitSystem.utMetric.getFractionDigits());
		assertEquals(StringIds.m3, UnitSystem.utMetric.getPrecision());
	}

	@Test
	public void hardnessConvertsBetweenScales() {
		assertEquals(10.0, WaterHardnessUnit.whDh.convert(5.6, WaterHardnessUnit.whFh), 0.0001);
		assertEquals(100.0, WaterHardnessUnit.whMmolPerL.convert(1, WaterHardnessUnit.whPpm), 0.0001);
		// An unknown hardness unit returns the value as given: 7 stays 7.
		assertEquals(7.0, WaterHardnessUnit.whUnknown.convert(7, WaterHardnessUnit.whFh), 0.0);
	}
}
