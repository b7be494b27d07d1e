package de.zentedor.tools.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.text.storage.StorageType;
import stubs.cloud.CloudServer;

import java.io.File;
import java.nio.file.Files;

/**
 * Job 27: a product's PDF item downloads from the cloud and opens in the app that shows PDFs.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductDownloadTest
{
	@Test
	public void aPdfDownloadsAndOpens() throws Exception
	{
		CloudServer.start();
		final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
		final CsDownloadDlgActivity.DialogArgs args = new CsDownloadDlgActivity.DialogArgs();
		args.getRequest().setUrl("http://127.0.0.1:" + CloudServer.PORT + "/products/P-100/datasheet.pdf");
		args.getRequest().getTarget().setLocation(StorageType.stExternalSd_AppFolder, "pdfs/products", "datasheet.pdf");
		CsDownloadDlgActivity.showDialog(caller, args, 3597, 3596);
		final Activity download = Robolectric.buildActivity(CsDownloadDlgActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();

		Intent viewer = null;
		for (int i = 0; (i < 300) && (viewer == null); i++)
		{
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
			viewer = shadowOf(download).getNextStartedActivity();
		}
		assertNotNull(viewer);
		assertEquals(Intent.ACTION_VIEW, viewer.getAction());
		assertEquals("application/pdf", viewer.getType());
		assertEquals("content://de.zentedor.tools.fileshare/external/pdfs/products/datasheet.pdf", viewer.getData().toString());
		final byte[] pdf = Files.readAllBytes(new File(download.getExternalFilesDir(null), "pdfs/products/datasheet.pdf").toPath());
		assertEquals("%PDF", new String(pdf, 0, 4, "US-ASCII"));
	}
}
