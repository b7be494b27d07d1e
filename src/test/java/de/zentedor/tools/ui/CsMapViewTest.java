package de.zentedor.tools.ui;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CsMapViewTest {

	private static CsMapView.AreaProvider area(Float... xy) {
		final List<Float> outline = Arrays.asList(xy);
		return () -> outline;
	}

	@Test
	public void aPointFindsTheTopmostAreaHoldingIt() {
		final List<CsMapView.AreaProvider> areas = Arrays.asList(
				area(0f, 0f, 100f, 0f, 100f, 100f, 0f, 100f),	// the whole map
				area(50f, 50f, 100f, 50f, 100f, 100f),			// a triangle on top of it
				area(10f, 10f, 20f, 10f));						// two points hold nothing
		assertEquals(1, CsMapView.findArea(areas, 90f, 60f));
		// beside the triangle's slanted edge: only the map below
		assertEquals(0, CsMapView.findArea(areas, 60f, 90f));
		assertEquals(0, CsMapView.findArea(areas, 15f, 10f));
		assertEquals(-1, CsMapView.findArea(areas, 150f, 50f));
	}
}
