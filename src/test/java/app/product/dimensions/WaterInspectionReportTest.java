/*
 * Fills a water inspection report, renders it into PDF pages and searches the text drawn on them;
 * it then checks the report's defaults, its clamping of counts and its clear behaviour. The report
 * is a shared default instance, so the @Before method empties both its fields and its image list
 * before each test; without that, values from one test would show up in the next. Rendering goes
 * through buildDocument, and IsiSheetPdfGeneratorTest's helpers draw each page and return its
 * text.
 */
package app.product.dimensions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.inventory.special.DiameterType;
import app.inventory.special.OutputType;
import app.isi.sheet.pdf.IsiSheetPdfGeneratorTest;
import app.report.render.ReportRenderer;
import app.resources.StringIds;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WaterInspectionReportTest {

	/**
	 * Holds the shared default instance, not a fresh object, so its state outlives a single test.
	 */
	private WaterInspectionReport report;

	@Before
	public void emptyReport() {
		report = WaterInspectionReport.getDefaultInstance();
		report.clear();
		// The image URIs are emptied explicitly as well, so every test starts with no photos.
		report.getImageUris().clear();
	}

	@Test
	public void reportHasTheEntriesTheObjectTypesCountAndThePhotos() throws Exception {
		final Context context = RuntimeEnvironment.getApplication();
		report.setTitle("Paul Pruefer");
		report.getCustomer().setFirstName("Hanna");
		report.getCustomer().setLastName("Quelle");
		report.getCompany().setName("Rohrbau Nord");
		report.getCompany().setPostalCode("54321");
		report.getCompany().setCity("Hahnstadt");
		report.getDetails().setOutputType(OutputType.oHospital);
		report.getDetails().setBottleCount(40);
		report.getDetails().setRowCount(7);
		report.getConnection().setDiameter(DiameterType.bhcDN32);
		report.getConnection().setWaterPressure(4);
		report.getFixtures().setShowers(6);
		report.getImageUris().add(IsiSheetPdfGeneratorTest.photo(0xff30a060));

		// The renderer holds the laid-out pages, and its page count bounds the drawing loop below.
		final ReportRenderer renderer = report.buildDocument(null, context, "water.pdf");

		final StringBuilder texts = new StringBuilder();
		final int pages = renderer.getPageCount();
		// the photo follows the form (see the last page's PNG)
		for (int i = 0; i < pages; ++i)
			texts.append(IsiSheetPdfGeneratorTest.drawPage(renderer, i, "water-sheet-" + (i + 1)));
		final String all = texts.toString();
		for (String entry : new String[] { "Paul Pruefer", "Hanna Quelle", "Rohrbau Nord", "54321 Hahnstadt", "DN 32", "4 bar" })
			assertTrue(entry, all.contains(" " + entry + " "));
		assertTrue(all.contains(context.getString(StringIds.syr_string_wat_so_inv_sh_object_details_beds) + " 40 "));
		// With the hospital output type only the beds label is drawn; the apartments label must
		// not appear anywhere.
		assertFalse(all.contains(context.getString(StringIds.syr_string_wat_so_inv_sh_object_details_apartments)));
		assertTrue(all.contains(context.getString(StringIds.syr_string_wat_so_inv_sh_pdf_shower) + " 6 "));
	}

	@Test
	public void newAndClearedReportsAreEmptyAndCountsArePositive() {
		assertEquals(OutputType.oUndefined, report.getDetails().getOutputType());
		assertEquals(Boolean.FALSE, report.getConnection().hasWaterSupply());
		// setUrinals returns the value it stored, so a negative count comes back as 0.
		assertEquals(0, report.getFixtures().setUrinals(-2));
		// picker index 15 is 2.5 m
		report.getDetails().setHeight(15);
		report.getDetails().setBoxLength(0);
		report.getDetails().setBoxWidth(10);
		// Length index 0, width index 10 and height index 15 are described as 1.0, 2.0 and 2.5, in
		// that order.
		assertTrue(report.getDetails().describeSize(RuntimeEnvironment.getApplication()).startsWith("1.0 x 2.0 x 2.5"));

		report.getConnection().setHasWaterSupply(true);
		report.getFixtures().setShowers(3);
		report.clear();

		assertEquals(Boolean.FALSE, report.getConnection().hasWaterSupply());
		assertEquals(0, report.getFixtures().getShowers());
		// After clear() the size description is empty text, not a zero size.
		assertEquals("", report.getDetails().describeSize(RuntimeEnvironment.getApplication()));
	}
}
