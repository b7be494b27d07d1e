package de.zentedor.tools.zxing.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.resources.intents.IntentLauncher;
import base.app.core.res.intents.HistoryStore;
import de.zentedor.tools.ui.CsActivity;
import host.CameraStandIn;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Job 26: a QR code before the camera is read, kept and routed by its kind; the torch toggles.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanTest
{
	public static class Host extends CsActivity
	{
	}

	private static void waitFor(List<?> list)
	{
		for (int i = 0; (i < 300) && list.isEmpty(); i++)
		{
			shadowOf(Looper.getMainLooper()).idle();
			try
			{
				Thread.sleep(10);
			}
			catch (InterruptedException e)
			{
				return;
			}
		}
	}

	@Test
	public void aCodeIsReadKeptAndRouted()
	{
		CameraStandIn.install(true);
		final List<String> opened = new ArrayList<>();
		final List<Boolean> torch = new ArrayList<>();
		final IntentLauncher launcher = (IntentLauncher) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IntentLauncher.class },
			(proxy, method, args) -> opened.add(method.getName() + " " + args[1]));
		final Host host = Robolectric.buildActivity(Host.class).setup().get();
		final CsZxingCameraView camera = new CsZxingCameraView(host);
		host.setContentView(camera);
		camera.setIntentListener(launcher);
		camera.setOnTorchChangedListener((cam, on) -> torch.add(on));
		camera.start(host, true, 0, false);

		assertTrue(CameraStandIn.show("https://example.org/page"));
		waitFor(opened);
		assertEquals(List.of("openUrl https://example.org/page"), opened);
		assertEquals("https://example.org/page", HistoryStore.create(host, null).load(HistoryStore.OrderType.otDescending).get(0).getTitle());

		assertFalse(camera.isTorchOn());
		camera.setTorch(true);
		assertTrue(camera.isTorchOn());
		camera.setTorch(false);
		assertEquals(List.of(true, false), torch);
	}
}
