/*
 * Follows a scanned product code to its data sheet and checks both ends of the download: the
 * single intent handed outside the app, parsed from its URI string, and the file written under the
 * app's external files directory.
 */
package de.zentedor.tools.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.CameraStandIn;
import host.Launcher;

import java.io.File;
import java.nio.file.Files;

/**
 * From the start: a scanned product code lists the product's documents; its PDF downloads
 * from the cloud and opens in the app that shows PDFs.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductDownloadTest
{
	@Test
	public void aProductsPdfDownloadsAndOpens() throws Exception
	{
		final Launcher app = Launcher.start();
		app.tap("iv_mainpage_hamburger_menu");
		app.tap("QR scanner");
		// The camera must accept the code to show, and settle() then lets the scanner act on it.
		assertTrue(CameraStandIn.show("http://127.0.0.1:47811/qr/product/P-100"));
		app.settle();
		app.tap("Data sheet");
		// Gives the download a second to finish before anything is checked.
		app.waitSeconds(1);
		// outside() lists intents that left the app as URI strings. Exactly one is expected, the
		// viewer.
		assertEquals(1, app.outside().size());
		final Intent viewer = Intent.parseUri(app.outside().get(0), 0);
		assertEquals(Intent.ACTION_VIEW, viewer.getAction());
		assertEquals("application/pdf", viewer.getType());
		// The viewer gets a content URI from a file provider rather than a file path, and the path
		// maps to the saved file checked next.
		assertEquals("content://de.zentedor.tools.fileshare/external/pdfs/products/datasheet.pdf", viewer.getData().toString());
		final byte[] pdf = Files.readAllBytes(new File(app.foreground().getExternalFilesDir(null), "pdfs/products/datasheet.pdf").toPath());
		// Every PDF file begins with the ASCII bytes %PDF, so this shows real PDF content was
		// saved.
		assertEquals("%PDF", new String(pdf, 0, 4, "US-ASCII"));
	}
}
