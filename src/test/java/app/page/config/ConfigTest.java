/*
 * Parses two XML resources into config objects with XmlResourceReader.parseAttribute and checks
 * what they yield. For the main page it checks the menu entries' titles, icons and optional info,
 * plus the background layout and the login button. For the menu screen it checks the visible
 * buttons, whose count depends on whether the package manager reports a camera. Each check builds
 * a fresh config object before parsing, so no parsed state carries over between parses.
 */
package app.page.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.drawable.R;
import app.util.XmlResourceReader;

/**
 * The XML configs: what an entry reads from its attributes, and when a menu entry is listed.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigTest
{
	/**
	 * One AppConfig around the Robolectric application serves as the parse context, and it also
	 * supplies the Context passed to getVisibleButtons.
	 */
	private final app.util.AppConfig context = new app.util.AppConfig(RuntimeEnvironment.getApplication());

	@Test
	public void mainPageEntriesReadTitleIconAndInfo()
	{
		final MainPageConfig config = new MainPageConfig();
		XmlResourceReader.parseAttribute(context, R.xml.config_syr_xml_mainpage, config);

		final MainPageConfig.MenuItemList.MenuItem2<?> connect = config.getMenuItem(0);
		assertEquals(R.string.mainscreen_button_title_syrconnect, connect.getTitleId());
		assertEquals(R.drawable.s_ic_connect, connect.getDrawableId());
		assertEquals(R.drawable.s_ic_info, connect.getInfo().getDrawableId());
		// an entry without an info element has none; the list ends after the configured four
		assertNull(config.getMenuItem(2).getInfo());
		assertNull(config.getMenuItem(4));
		assertEquals(R.layout.lay_s_mainpage_background, config.getBackgroundLayout());
		assertNotNull(config.getLoginButton());
	}

	@Test
	public void qrScannerEntryIsListedOnlyWithACamera()
	{
		final ScreenConfig withoutCamera = new ScreenConfig();
		XmlResourceReader.parseAttribute(context, R.xml.config_syr_xml_menu, withoutCamera);
		// Robolectric reports no camera feature by default, so the scanner entry is left out here:
		// 8 visible buttons here against 9 after the camera is switched on.
		assertEquals(8, withoutCamera.getVisibleButtons(context.getContext()).size());

		// Turning on the camera feature through the shadow package manager is the only difference
		// between the two parses.
		shadowOf(context.getContext().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		final ScreenConfig withCamera = new ScreenConfig();
		XmlResourceReader.parseAttribute(context, R.xml.config_syr_xml_menu, withCamera);
		assertEquals(9, withCamera.getVisibleButtons(context.getContext()).size());
		// Index 2 is where the scanner entry sits among the visible buttons once it is listed.
		assertEquals(R.string.menu_entry_qrscanner, withCamera.getVisibleButtons(context.getContext()).get(2).getTextId());
	}
}
