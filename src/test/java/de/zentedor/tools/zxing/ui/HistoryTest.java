package de.zentedor.tools.zxing.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.resources.intents.CodeDetector;
import app.resources.intents.IntentLauncher;
import base.app.core.text.Entry;
import de.zentedor.tools.ui.CsActivity;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Job 28: scans are kept; a tapped entry opens again; a long press deletes one after a prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest
{
	public static class Host extends CsActivity
	{
	}

	@Test
	public void entriesOpenAgainAndGoAfterAPrompt()
	{
		final List<String> opened = new ArrayList<>();
		final IntentLauncher launcher = (IntentLauncher) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IntentLauncher.class },
			(proxy, method, args) -> opened.add(method.getName() + " " + args[1]));
		final Host host = Robolectric.buildActivity(Host.class).setup().get();
		CodeDetector.create(host, launcher).detect(host, "https://example.org/a", null);
		CodeDetector.create(host, launcher).detect(host, "https://example.org/b", "Page B");

		final CsZxingHistoryView history = new CsZxingHistoryView(host);
		host.setContentView(history);
		history.loadHistory(host, launcher);
		final ListView list = (ListView) history.getChildAt(0);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Page B", ((Entry<?>) list.getAdapter().getItem(0)).getTitle());

		list.performItemClick(null, 1, 1);
		assertEquals(List.of("openUrl https://example.org/a"), opened);

		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		final AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
		prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, ((ListView) history.getChildAt(0)).getAdapter().getCount());
		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ((ListView) history.getChildAt(0)).getAdapter().getCount());
	}
}
