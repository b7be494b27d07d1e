/*
 * Tests IsiSheetPdfGenerator's default instance directly, without the screens: it fills the model,
 * renders the report and reads back the texts drawn on each page. The Before method empties the
 * shared singleton, including its photo list, which clear leaves alone, so each test starts blank.
 * drawPage and photo are public so the sheet tests in other packages can render pages and stock
 * the content resolver the same way.
 */
package app.isi.sheet.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.inventory.special.BuildingUse;
import app.inventory.special.DiameterType;
import app.report.render.ReportRenderer;
import app.resources.StringIds;
import app.resources2.context.RenderContext;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IsiSheetPdfGeneratorTest {

	/**
	 * Keeps the texts drawn on a report page, one per line.
	 */
	static final class TextCanvas extends Canvas {
		/**
		 * Collects every drawn text, each followed by one space.
		 */
		final StringBuilder texts = new StringBuilder();

		TextCanvas(Bitmap bitmap) {
			super(bitmap);
		}

		@Override
		public void drawText(String text, float x, float y, Paint paint) {
			// super is still called, so the saved PNG shows the text too.
			texts.append(text).append(' ');
			super.drawText(text, x, y, paint);
		}
	}

	/**
	 * Draws a page as the PDF gets it (Robolectric's PdfDocument writes no file) and returns its
	 * texts, joined by spaces; the page is also saved as a PNG in the temp folder to look at.
	 */
	public static String drawPage(ReportRenderer renderer, int index, String name) throws Exception {
		final Bitmap bitmap = Bitmap.createBitmap(595, 842, Bitmap.Config.ARGB_8888);

		final TextCanvas canvas = new TextCanvas(bitmap);
		// "App" is the name that appears at the start of each page footer, e.g. "App - report.pdf
		// 3 / 3".
		renderer.drawPage(new RenderContext(null, "App"), index, canvas);
		// Written to the temp folder under the given name, replacing the file of an earlier run.
		try (FileOutputStream out = new FileOutputStream(new File(System.getProperty("java.io.tmpdir"), name + ".png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return canvas.texts.toString();
	}

	/**
	 * A photo in the gallery stand-in: a plain coloured picture under a content uri.
	 */
	public static Uri photo(int color) {
		final Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		final ByteArrayOutputStream png = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
		// The colour in hex makes the uri, so 0xff3060c0 gives .../media/ff3060c0 and different
		// colours never share a uri.
		final Uri uri = Uri.parse("content://media/external/images/media/" + Integer.toHexString(color));
		final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
		// The supplier builds a new stream for each open, so the photo can be read more than once.
		shadowOf(resolver).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
		return uri;
	}

	private IsiSheetPdfGenerator sheet;

	@Before
	public void emptySheet() {
		sheet = IsiSheetPdfGenerator.getDefaultInstance();
		sheet.clear();
		// Needed because clear keeps the photo list, as the second test shows.
		sheet.getImageUris().clear();
	}

	@Test
	public void reportHasTheEntriesOnItsFormPageAndOnePagePerPhoto() throws Exception {
		final Context context = RuntimeEnvironment.getApplication();
		sheet.setCreator("Erika Planer");
		final LabelModel customer = sheet.getPersonOne();
		customer.setFirstName("Hanna");
		customer.setLastName("Quelle");
		customer.setStreet("Brunnenweg 7");
		customer.setZip("12345");
		customer.setTown("Wasserstadt");
		customer.setPhone("0123 4567");
		sheet.getGeneratorHeader().setKind(BuildingUse.buHotel);
		sheet.getGeneratorHeader().setQuantity(48);
		sheet.getBuildingData().setShape(DiameterType.bhcDN32);
		// The form is expected to show these as shower 6 and bathtub 2.
		sheet.getPropertyG().setLeft(6);
		sheet.getPropertyG().setTop(2);
		sheet.getImageUris().add(photo(0xff3060c0));
		sheet.getImageUris().add(photo(0xffc06030));

		sheet.setTitle("report.pdf");
		final ReportRenderer renderer = sheet.buildDocument(null, context, "report.pdf");

		// One form page plus one page for each of the two photos.
		assertEquals(3, renderer.getPageCount());
		final String form = drawPage(renderer, 0, "isi-sheet-1");
		// Street, postcode and town are expected to follow each other on the form.
		for (String entry : new String[] { "Erika Planer", "Hanna Quelle", "Brunnenweg 7 12345 Wasserstadt", "0123 4567",
				context.getString(StringIds.syr_string_isi_det_bow_building_details_hotel), "48", "DN 32" })
			assertTrue(entry, form.contains(" " + entry + " "));
		assertTrue(form.contains(context.getString(StringIds.syr_string_isi_det_bow_tapping_element_shower) + " 6 "));
		assertTrue(form.contains(context.getString(StringIds.syr_string_isi_det_bow_tapping_element_bathtub) + " 2 "));
		// a photo page holds the photo (host.GalleryStandIn decodes it) and the footer
		assertEquals("App - report.pdf 3 / 3 ", drawPage(renderer, 2, "isi-sheet-3"));
	}

	@Test
	public void sheetStartsEmptyKeepsCountsPositiveAndTheBinEmptiesIt() throws Exception {
		assertEquals("", sheet.getPersonTwo().getCompany());
		assertEquals(BuildingUse.buUndefined, sheet.getGeneratorHeader().getKind());
		assertEquals(0, sheet.getPropertyG().getMargin());

		// Setters return the value they kept: a negative is stored as 0, while a positive 4 is
		// kept as it is.
		assertEquals(0, sheet.getPropertyG().setMargin(-3));
		assertEquals(0.0, sheet.getBuildingData().setLength(-1.5), 0.0);
		assertEquals(4, sheet.getPropertyG().setGapX(4));

		sheet.setCreator("Erika Planer");
		sheet.getPersonTwo().setCompany("Rohrbau");
		sheet.getGeneratorHeader().setKind(BuildingUse.buSchool);
		sheet.getImageUris().add(photo(0xff000000));
		sheet.clear();

		assertEquals("", sheet.getCreator());
		assertEquals("", sheet.getPersonTwo().getCompany());
		assertEquals(BuildingUse.buUndefined, sheet.getGeneratorHeader().getKind());
		assertEquals(0, sheet.getPropertyG().getGapX());
		// the bin keeps the photos; they are deleted one by one on the photo page
		assertEquals(1, sheet.getImageUris().size());
	}
}
