/*
 * Runs the app from its launch into the menu's QR scanner and checks where a scanned code leads: a
 * web link switches to the web page, while plain text brings an error dialog and leaves the
 * scanner open.
 */
package de.zentedor.tools.zxing.ui;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui.subpages.QrScanSubpage;
import app.ui.subpages.WebSubpage;
import host.CameraStandIn;
import host.Launcher;

/**
 * From the start: the menu's scanner routes a web link to the web page, refuses a plain
 * text, and its torch toggles.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanTest
{
	/**
	 * Each test launches anew, and Launcher.start clears the app's process-wide state first, so
	 * neither test sees what the other left behind.
	 */
	private static Launcher scanner()
	{
		final Launcher app = Launcher.start();
		app.tap("iv_mainpage_hamburger_menu");
		app.tap("QR scanner");
		assertTrue(app.page() instanceof QrScanSubpage);
		return app;
	}

	@Test
	public void aWebLinkOpensTheWebPageAndTheTorchToggles()
	{
		final Launcher app = scanner();
		app.tap("Torch on");
		assertTrue(app.describe().contains("\"Torch off\""));
		app.tap("Torch off");
		assertTrue(app.describe().contains("\"Torch on\""));
		// CameraStandIn.show returns false when no preview callback waits for a frame, so this
		// also proves the scanner is asking for one.
		assertTrue(CameraStandIn.show("http://127.0.0.1:18473/about.html"));
		app.settle();
		assertTrue(app.page() instanceof WebSubpage);
		assertTrue(app.describe().contains("[web] http://127.0.0.1:18473/about.html"));
	}

	@Test
	public void aPlainTextIsRefused()
	{
		final Launcher app = scanner();
		assertTrue(CameraStandIn.show("some words on a label"));
		app.settle();
		assertTrue(app.describe().contains("cs_tvDialogTitle \"Unknown code\""));
		app.tap("Ok");
		assertTrue(app.page() instanceof QrScanSubpage);
	}
}
