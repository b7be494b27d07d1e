package app.inventory.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.inventory.special.BuildingUse;
import app.isi.sheet.pdf.IsiSheetPdfGenerator;
import app.isi.sheet.pdf.IsiSheetPdfGeneratorTest;
import app.resources.Ids;
import app.resources.StringIds;
import host.Launcher;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import de.zentedor.tools.ui.CsWheelView;

/**
 * From the start (menu -> inspection sheets -> building sheet -> entries -> PDF shared), and
 * the rules the sheet's pages add: the header's bin, the counts, deleting a photo by a tap.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BuildingSheetTest {

	/** Opens one of the two sheets from the menu. */
	public static Launcher open(String sheet) throws ReflectiveOperationException {
		// FileProvider keeps the app's folders of an earlier test in a static cache
		final Field cache = FileProvider.class.getDeclaredField("sCache");
		cache.setAccessible(true);
		((Map<?, ?>) cache.get(null)).clear();
		final Launcher app = Launcher.start();
		app.tap("iv_mainpage_hamburger_menu");
		app.tap("Inspection sheets");
		app.tap(sheet);
		return app;
	}

	/** The next activity the app started with this action (the app's own and other apps'). */
	public static Intent started(String action) {
		Intent intent;
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
			if (action.equals(intent.getAction()))
				return intent;
		return null;
	}

	/** Types into the field of the compound view with this id, as a finger does. */
	public static void type(Launcher app, int viewId, int fieldId, String text) {
		((EditText) app.foreground().findViewById(viewId).findViewById(fieldId)).setText(text);
		app.settle();
	}

	/** Taps the button with this id inside the view with that id. */
	public static void tap(Launcher app, int viewId, int buttonId) {
		app.foreground().findViewById(viewId).findViewById(buttonId).performClick();
		app.settle();
	}

	/** Turns the wheels of the open wheel dialog to these rows and confirms. */
	public static void pick(Launcher app, int... rows) {
		final View root = app.foreground().findViewById(Ids.cs_llWheels);
		for (int i = 0; i < rows.length; i++)
			((CsWheelView) ((ViewGroup) root).getChildAt(i)).setCurrentItem(rows[i]);
		app.tap("cs_btnWheelOk");
	}

	/** A photo of one colour, as the camera or the gallery holds it. */
	public static final File PHOTO = new File("stubs/host/steps/photo.png");

	/** The gallery answers the photo page's request with the photo. */
	public static void pickPhoto(Launcher app) {
		app.tap("srvInvShAddPhotoGallery");
		app.photo(PHOTO);
	}

	/** The camera writes the photo where the page asked for it and answers. */
	public static void takePhoto(Launcher app) {
		app.tap("srvInvShAddPhotoNew");
		app.photo(PHOTO);
	}

	/** Taps a row of the photo list, as a finger on the list does. */
	private static void tapPhoto(Launcher app, int position) {
		((ListView) app.foreground().findViewById(Ids.cs_lvSimple)).performItemClick(null, position, position);
		app.settle();
	}

	/** The PDF the app shared (a copy goes to the temp folder, e.g. for pdftoppm); its text. */
	public static String sharedPdf(String folder, String copy) throws Exception {
		final Intent chooser = started(Intent.ACTION_CHOOSER);
		assertNotNull(chooser);
		final Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		final Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertTrue(stream.toString(), stream.getPath().endsWith(folder + "/report.pdf"));
		final File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), folder + "/report.pdf");
		Files.copy(file.toPath(), new File(System.getProperty("java.io.tmpdir"), copy).toPath(), StandardCopyOption.REPLACE_EXISTING);
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
	}

	/** Number of pages of a PDF file's text. */
	public static int pages(String pdf) {
		return pdf.split("/Type /Page ", -1).length - 1;
	}

	@Test
	public void entriesFromThePagesGoIntoTheSharedReport() throws Exception {
		final Context context = RuntimeEnvironment.getApplication();
		final Launcher app = open("ErmittlungsbogenISI");
		final IsiSheetPdfGenerator sheet = IsiSheetPdfGenerator.getDefaultInstance();
		app.type("edtIsiDeterminationBowEditor", "Erika Planer");

		app.tap("srvIsiDeterminationBowContactPerson");
		app.type("edtInvShContactPersonFirstName", "Hanna");
		app.type("edtInvShContactPersonLastName", "Quelle");
		type(app, Ids.bdcpvIsiDetBowContactPersonObject, Ids.edtInvShContactPersonCompany, "Rohrbau Nord");
		type(app, Ids.bdcpvIsiDetBowContactPersonInstallation, Ids.edtInvShContactPersonPhone, "0123 4567");
		app.back();

		app.tap("srvIsiDeterminationBowHouseInfo");
		tap(app, Ids.bdcpvIsiDetBowBuildingDetailsUsage, Ids.btnDetailsButtonButton);
		pick(app, 3);
		app.type("edtInvShSelectorAmount", "48");
		app.back();

		app.tap("srvIsiDeterminationBowTappingInfo");
		tap(app, Ids.tevIsiDetBowTappingElementBathtub, Ids.btnSelectorPlusMinusViewPlus);
		tap(app, Ids.tevIsiDetBowTappingElementBathtub, Ids.btnSelectorPlusMinusViewPlus);
		app.back();

		app.tap("srvIsiDeterminationBowAddPhotos");
		pickPhoto(app);
		app.back();

		app.tap("btnIsiDeterminationBowPdf");
		final String pdf = sharedPdf("investigation_sheets", "building-report.pdf");
		assertEquals(2, pages(pdf));

		// the form page as the PDF got it
		final String form = IsiSheetPdfGeneratorTest.drawPage(sheet.buildDocument(null, context, "report.pdf"), 0, "building-form");
		for (String entry : new String[] { "Erika Planer", "Hanna Quelle", "Rohrbau Nord", "0123 4567", "48",
				context.getString(StringIds.syr_string_isi_det_bow_building_details_hotel) })
			assertTrue(entry, form.contains(" " + entry + " "));
		assertTrue(form.contains(context.getString(StringIds.syr_string_isi_det_bow_tapping_element_bathtub) + " 2 "));
		assertTrue(form.contains(context.getString(StringIds.syr_string_isi_det_bow_tapping_element_shower) + " 0 "));
	}

	@Test
	public void theBinEmptiesTheSheetAndCountsStayAtZero() throws Exception {
		final Launcher app = open("ErmittlungsbogenISI");
		final IsiSheetPdfGenerator sheet = IsiSheetPdfGenerator.getDefaultInstance();
		app.type("edtIsiDeterminationBowEditor", "Erika Planer");
		app.tap("srvIsiDeterminationBowTappingInfo");
		tap(app, Ids.tevIsiDetBowTappingElementUrinal, Ids.btnSelectorPlusMinusViewMinus);
		tap(app, Ids.tevIsiDetBowTappingElementShower, Ids.btnSelectorPlusMinusViewPlus);
		assertEquals("0", ((TextView) app.foreground().findViewById(Ids.tevIsiDetBowTappingElementUrinal)
				.findViewById(Ids.tvInvShTappingElementAmount)).getText().toString());
		assertEquals(0, sheet.getPropertyG().getPadding());
		assertEquals(1, sheet.getPropertyG().getLeft());
		app.back();
		sheet.getGeneratorHeader().setKind(BuildingUse.buSchool);

		app.tap("rlHeaderViewBtn");

		assertEquals("", ((EditText) app.foreground().findViewById(Ids.edtIsiDeterminationBowEditor)).getText().toString());
		assertEquals("", sheet.getCreator());
		assertEquals(0, sheet.getPropertyG().getLeft());
		assertEquals(BuildingUse.buUndefined, sheet.getGeneratorHeader().getKind());
	}

	@Test
	public void photosComeFromTheCameraOrTheGalleryAndATapDeletesOne() throws Exception {
		final Launcher app = open("ErmittlungsbogenISI");
		final IsiSheetPdfGenerator sheet = IsiSheetPdfGenerator.getDefaultInstance();
		app.tap("srvIsiDeterminationBowAddPhotos");
		takePhoto(app);
		pickPhoto(app);
		assertEquals(2, sheet.getImageUris().size());
		final Uri second = sheet.getImageUris().get(1);

		tapPhoto(app, 0);
		app.tap("Abbrechen");
		assertEquals(2, sheet.getImageUris().size());
		tapPhoto(app, 0);
		app.tap("Bestaetigen");

		assertEquals(1, sheet.getImageUris().size());
		assertEquals(second, sheet.getImageUris().get(0));
		assertEquals(1, ((ListView) app.foreground().findViewById(Ids.cs_lvSimple)).getAdapter().getCount() - 1);
	}
}
