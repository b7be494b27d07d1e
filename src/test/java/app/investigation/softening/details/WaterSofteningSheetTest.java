/*
 * Drives the water-softening sheet through the real screens using the tap, type, pick and open
 * helpers from BuildingSheetTest, then checks what the pages wrote into the WaterInspectionReport
 * singleton and what reached the shared PDF. The first test fills every page, shares the PDF and
 * compares its page count and text with a fresh render of the same model. The second test switches
 * the object type on the wheel and checks which count fields are then on screen.
 */
package app.investigation.softening.details;

import static app.inventory.photo.BuildingSheetTest.open;
import static app.inventory.photo.BuildingSheetTest.pages;
import static app.inventory.photo.BuildingSheetTest.pick;
import static app.inventory.photo.BuildingSheetTest.pickPhoto;
import static app.inventory.photo.BuildingSheetTest.sharedPdf;
import static app.inventory.photo.BuildingSheetTest.tap;
import static app.inventory.photo.BuildingSheetTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import app.inventory.special.OutputType;
import app.isi.sheet.pdf.IsiSheetPdfGeneratorTest;
import app.product.dimensions.WaterInspectionReport;
import app.report.render.ReportRenderer;
import app.resources.Ids;
import app.resources.StringIds;
import host.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * From the start (menu -> inspection sheets -> water-softening sheet -> entries -> PDF
 * shared), and the object type's rule on the object details page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WaterSofteningSheetTest {

	@Test
	public void entriesFromThePagesGoIntoTheSharedReport() throws Exception {
		final Context context = RuntimeEnvironment.getApplication();
		// open clears FileProvider's static folder cache before starting, so a folder left by an
		// earlier test does not leak in.
		final Launcher app = open("ErmittlungsbogenWasser");
		// The same default instance the pages fill, so the asserts further down read the values
		// typed here.
		final WaterInspectionReport report = WaterInspectionReport.getDefaultInstance();
		app.type("edtIsiDeterminationBowEditor", "Paul Pruefer");

		app.tap("srvIsiDeterminationBowContactPerson");
		app.type("edtWatSoInvShCustomerFirstName", "Hanna");
		app.type("edtWatSoInvShCustomerLastName", "Quelle");
		app.type("edtWatSoInvShCompanyName", "Rohrbau Nord");
		app.type("edtWatSoInvShCompanyPostcode", "54321");
		app.type("edtWatSoInvShCompanyTown", "Hahnstadt");
		app.back();

		app.tap("srvWatSoInvShObjectDetails");
		tap(app, Ids.bdcpvWatSoInvShObjectDetailsObject, Ids.btnDetailsButtonButton);
		// pick turns the first wheel to row 2 and confirms with the wheel dialog's OK button.
		pick(app, 2);
		tap(app, Ids.bdcpvWatSoInvShObjectDetailsHospitalBeds, Ids.btnDetailsButtonButton);
		// The 40 is expected after the beds label in the report text.
		pick(app, 40);
		app.tap(context.getString(StringIds.syr_string_wat_so_inv_sh_object_details_new_building));
		// This 4.5 comes back from getSpacing below.
		type(app, Ids.bdcpvWatSoInvShObjectDetailsSupplyPressure, Ids.edtInvShSelectorAmount, "4.5");
		app.back();

		app.tap("srvWatSoInvShHouseConnection");
		app.tap(context.getString(StringIds.syr_string_wat_so_inv_sh_house_connection_details_water_supply));
		tap(app, Ids.bdcpvWatSoInvShDiameter, Ids.btnDetailsButtonButton);
		pick(app, 2);
		// Four taps on plus; the report text is then expected to hold "4 bar".
		for (int i = 0; i < 4; i++)
			tap(app, Ids.tevWatSoInvShWaterPressure, Ids.btnSelectorPlusMinusViewPlus);
		app.back();

		app.tap("srvWatSoInvShExtractionPoints");
		tap(app, Ids.tevIsiDetBowTappingElementShower, Ids.btnSelectorPlusMinusViewPlus);
		// Two taps on plus, expected as the shower count 2 in the report.
		tap(app, Ids.tevIsiDetBowTappingElementShower, Ids.btnSelectorPlusMinusViewPlus);
		app.back();

		app.tap("srvIsiDeterminationBowAddPhotos");
		pickPhoto(app);
		app.back();

		app.tap("btnIsiDeterminationBowPdf");
		// sharedPdf takes the chooser intent, checks the stream path ends in
		// water_softening/report.pdf, copies the file to the temp folder and returns its bytes as
		// ISO-8859-1 text.
		final String pdf = sharedPdf("water_softening", "softening-report.pdf");

		assertTrue(report.getDetails().isNonBlocking());
		assertEquals(4.5, report.getDetails().getSpacing(), 0.0);
		assertTrue(report.getConnection().hasWaterSupply());
		// the pages as the PDF got them: the form, then the photo
		final ReportRenderer renderer = report.buildDocument(null, context, "report.pdf");
		// pages counts the "/Type /Page " markers in the file, so the rebuilt document must have
		// as many pages as the shared one.
		assertEquals(renderer.getPageCount(), pages(pdf));
		final StringBuilder texts = new StringBuilder();
		// All page texts are joined, so an entry passes whichever page draws it.
		for (int i = 0; i < renderer.getPageCount(); i++)
			texts.append(IsiSheetPdfGeneratorTest.drawPage(renderer, i, "softening-" + (i + 1)));
		final String all = texts.toString();
		// drawPage puts a space after every drawn text, so the spaces around each entry keep it
		// from matching part of a longer text; "54321 Hahnstadt" matches whether drawn as one text
		// or as two in a row.
		for (String entry : new String[] { "Paul Pruefer", "Hanna Quelle", "Rohrbau Nord", "54321 Hahnstadt", "DN 32", "4 bar" })
			assertTrue(entry, all.contains(" " + entry + " "));
		assertTrue(all.contains(context.getString(StringIds.syr_string_wat_so_inv_sh_object_details_beds) + " 40 "));
		assertTrue(all.contains(context.getString(StringIds.syr_string_wat_so_inv_sh_pdf_shower) + " 2 "));
	}

	@Test
	public void theObjectTypeDecidesWhichCountIsAsked() throws Exception {
		final Launcher app = open("ErmittlungsbogenWasser");
		final WaterInspectionReport report = WaterInspectionReport.getDefaultInstance();
		app.tap("srvWatSoInvShObjectDetails");
		tap(app, Ids.bdcpvWatSoInvShObjectDetailsObject, Ids.btnDetailsButtonButton);
		// Row 0 sets the one- or two-family house type; row 1 below sets the apartment house type.
		pick(app, 0);
		assertEquals(OutputType.oOneTwoFamilyHouse, report.getDetails().getOutputType());
		assertFalse(shown(app, Ids.bdcpvWatSoInvShObjectDetailsHousingApartment));

		tap(app, Ids.bdcpvWatSoInvShObjectDetailsObject, Ids.btnDetailsButtonButton);
		pick(app, 1);
		assertEquals(OutputType.oApartmentHouse, report.getDetails().getOutputType());
		assertTrue(shown(app, Ids.bdcpvWatSoInvShObjectDetailsHousingApartment));
		assertFalse(shown(app, Ids.bdcpvWatSoInvShObjectDetailsHospitalBeds));
		assertFalse(shown(app, Ids.bdcpvWatSoInvShObjectDetailsHotelRooms));
	}

	/**
	 * isShown is true only when the view and all its ancestors are visible, so a field inside a
	 * hidden group counts as not shown; a missing id throws a NullPointerException.
	 */
	private static boolean shown(Launcher app, int id) {
		final View view = app.foreground().findViewById(id);
		return view.isShown();
	}
}
