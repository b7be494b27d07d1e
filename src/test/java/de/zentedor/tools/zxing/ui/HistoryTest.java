package de.zentedor.tools.zxing.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.resources.Ids;
import host.CameraStandIn;
import host.Launcher;

/**
 * From the start: a scan is kept in the history of the bonus member page; the entry opens
 * again; a long press deletes it after a prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest
{
	private static final String URL = "http://127.0.0.1:18473/about.html";

	@Test
	public void aScanIsKeptOpensAgainAndGoesAfterAPrompt()
	{
		final Launcher app = Launcher.start();
		app.tap("iv_mainpage_hamburger_menu");
		app.tap("QR scanner");
		assertTrue(CameraStandIn.show(URL));
		app.settle();
		app.back();
		app.tap("Ok");
		app.back();
		app.tap("Bonus programme");
		app.type("edtLoginName", "meier");
		app.type("edtLoginPw", "Wasser2024");
		app.tap("btnLoginConnect");
		final ListView list = (ListView) ((ViewGroup) app.foreground().findViewById(Ids.hvQr)).getChildAt(0);
		assertEquals(1, list.getAdapter().getCount());

		app.tap(URL);
		assertTrue(app.describe().contains("[web] " + URL));
		app.back();

		app.hold(URL);
		app.tap("Cancel");
		assertEquals(1, list.getAdapter().getCount());
		app.hold(URL);
		app.tap("OK");
		assertEquals(0, list.getAdapter().getCount());
	}
}
