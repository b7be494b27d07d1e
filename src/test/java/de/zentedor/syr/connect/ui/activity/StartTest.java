/*
 * Drives the app from launch with Launcher, which taps views by their shown text or by id name,
 * types into fields by id name, presses back and reports the foreground activity (null once none
 * is left). The tests check the main page's three buttons and their info icons, the account strip
 * after a login and its logout dialog, the side menu's entries and the pages they open, the web
 * page's link handling, and the video page fed either with a scanned product's address or with a
 * raw resource. Each test calls Launcher.start() itself and reaches its screen from there.
 */
package de.zentedor.syr.connect.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowVideoView;

import java.util.ArrayList;
import java.util.List;

import app.drawable.R;
import app.resources.Ids;
import app.ui.subpages.VideoSubpage;
import app.ui.subpages.WebSubpage;
import de.zentedor.tools.ui.CsReflectedActivity;
import de.zentedor.tools.ui.MessageDialogActivity;
import host.Launcher;

/**
 * From the start, through MainActivity as the launcher starts it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest
{
	/**
	 * Reads the shown text of a view by id. A ClassCastException means the id names a view that is
	 * not a TextView, and a NullPointerException means the activity has no such view.
	 */
	private static String text(Activity activity, int id)
	{
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Collects the text of the RecyclerView's attached rows in order. Only rows laid out at this
	 * moment count, so a list taller than the screen would come back cut short, and every row must
	 * itself be a TextView.
	 */
	private static List<String> menuEntries(Activity menu)
	{
		final RecyclerView list = (RecyclerView) menu.findViewById(Ids.rvMainpageMenuContent);
		final List<String> entries = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++)
			entries.add(((TextView) list.getChildAt(i)).getText().toString());
		return entries;
	}

	@Test
	public void mainPageShowsTheThreeConfiguredButtons()
	{
		// foreground() is the activity on top right after start, that is, the first screen the
		// launcher opens.
		final Activity main = Launcher.start().foreground();

		assertTrue(main instanceof MainActivity);
		assertEquals("Connect", text(main, Ids.tvMainpageButton1_Title));
		assertEquals("Bonus programme", text(main, Ids.tvMainpageButton2_Title));
		assertEquals("Contacts", text(main, Ids.tvMainpageButton3_Title));
		final ImageView icon = (ImageView) main.findViewById(Ids.ivMainpageButton1_ButtonImage);
		// Compares the resource the drawable was created from, not its pixels, so the check does
		// not depend on how the icon renders.
		assertEquals(R.drawable.s_ic_connect, shadowOf(icon.getDrawable()).getCreatedFromResId());
		// the contact entry has no info: its icon is hidden, the others show theirs
		assertTrue(main.findViewById(Ids.rlMainpageButton2_InfoButton).isShown());
		assertFalse(main.findViewById(Ids.rlMainpageButton3_InfoButton).isShown());
		// nobody logged in: no account strip
		assertFalse(main.findViewById(Ids.rlMainpageLoginData).isShown());
	}

	@Test
	public void loginStripShowsTheAccountAndLogsOutAfterAsking()
	{
		// Taps go by button text ("Connect") or by view id name ("btnLoginConnect").
		final Launcher app = Launcher.start();
		app.tap("Connect");
		app.type("edtLoginName", "meier");
		app.type("edtLoginPw", "Wasser2024");
		app.tap("btnLoginConnect");
		// The login leaves two screens above the main page, and the check below expects two back
		// presses to reach it.
		app.back();
		app.back();

		final Activity main = app.foreground();
		assertTrue(main instanceof MainActivity);
		assertTrue(main.findViewById(Ids.rlMainpageLoginData).isShown());
		assertEquals("meier", text(main, Ids.tv_mainpage_subtitle));

		// Tapping the strip first shows a dialog titled Logout. Only its positive button ends the
		// session.
		app.tap("rlMainpageLoginData");
		assertEquals("Logout", text(app.foreground(), Ids.cs_tvDialogTitle));
		app.tap("cs_btnDialogPositive");
		assertTrue(app.foreground() instanceof MainActivity);
		// The strip is read on the instance captured before the logout, so the test expects that
		// page itself to hide it.
		assertFalse(main.findViewById(Ids.rlMainpageLoginData).isShown());
	}

	@Test
	public void infoIconOpensThePopupWithTitleAndText()
	{
		final Launcher app = Launcher.start();
		// The info icon of button 1 opens its popup.
		app.tap("rlMainpageButton1_InfoButton");

		final Activity info = app.foreground();
		// The popup runs inside CsReflectedActivity.SimpleActivity.OsLowTransparent rather than in
		// an activity class of its own.
		assertTrue(info instanceof CsReflectedActivity.SimpleActivity.OsLowTransparent);
		assertEquals("Connect", text(info, Ids.tv_mainpage_info_header));
		// HTML text: shown without its tags
		assertEquals("Log in to see your projects and the state of your devices.", text(info, Ids.tv_mainpage_info_desc));

		// Closing the popup returns to the main page beneath it.
		app.tap("iv_mainpage_info_close");
		assertTrue(app.foreground() instanceof MainActivity);
	}

	@Test
	public void menuListsTheEntriesAndOpensTheTappedOne()
	{
		final Launcher app = Launcher.start();
		app.tap("iv_mainpage_hamburger_menu");

		assertTrue(app.foreground() instanceof UiMainpageMenuActivity);
		// the phone has a camera (host.CameraStandIn): the QR scanner is offered
		assertEquals(List.of("Home", "Connect", "QR scanner", "Bonus programme", "Contact", "Imprint", "Website", "Inspection sheets", "Privacy policy"),
			menuEntries(app.foreground()));

		// Tapping a menu entry by its shown text opens a UiSubpageActivity, whose current page is
		// then checked.
		app.tap("Website");
		final UiSubpageActivity host = (UiSubpageActivity) app.foreground();
		assertTrue(host.getCurrentPage() instanceof WebSubpage);
		app.back();
		// the menu closed when it opened the page
		assertTrue(app.foreground() instanceof MainActivity);
	}

	@Test
	public void menuOpensNoSecondCopyOfThePageItWasOpenedFrom()
	{
		final Launcher app = Launcher.start();
		app.tap("iv_mainpage_hamburger_menu");
		// Home from the menu brings back the existing main page.
		app.tap("Home");
		assertTrue(app.foreground() instanceof MainActivity);

		// the one main page: back leaves the app
		app.back();
		// A null foreground means no activity of the app is left.
		assertNull(app.foreground());
	}

	@Test
	public void privacyTermsShowTheirHtmlTextAndLeaveTheMenuOpen()
	{
		final Launcher app = Launcher.start();
		app.tap("iv_mainpage_hamburger_menu");
		app.tap("Privacy policy");

		final Activity dialog = app.foreground();
		assertTrue(dialog instanceof MessageDialogActivity);
		assertEquals("Privacy policy", text(dialog, Ids.cs_tvDialogTitle));
		// trim() drops whitespace around the rendered text. The blank line between the two
		// paragraphs must still match exactly.
		assertEquals("This app keeps your login on the phone, encrypted.\n\nIt sends data only to the cloud service you log in to.",
			text(dialog, Ids.cs_tvDialogMessage).trim());

		// Back closes only the dialog, and the menu it was opened from is on top again.
		app.back();
		assertTrue(app.foreground() instanceof UiMainpageMenuActivity);
	}

	@Test
	public void webPageOpensTheLinkAndKeepsOnlyTheSitesUrls()
	{
		final Launcher app = Launcher.start();
		app.tap("iv_mainpage_hamburger_menu");
		app.tap("Website");

		final Activity host = app.foreground();
		final WebView web = (WebView) host.findViewById(Ids.cs_wvSimple);
		// The first load goes to the site's root address.
		assertEquals("http://127.0.0.1:18473/", shadowOf(web).getLastLoadedUrl());
		assertTrue(web.getSettings().getJavaScriptEnabled());

		// a page of the site stays in the app, any other goes to the browser
		assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1:18473/about.html"));
		// A true result means the client handled the link, here by starting the browser intent
		// read next.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://partner.example.org/"));
		final Intent browser = shadowOf(host).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("https://partner.example.org/", browser.getDataString());
	}

	@Test
	public void videoOfAScannedProductPlaysFromItsAddress()
	{
		final Launcher app = Launcher.start();
		app.tap("iv_mainpage_hamburger_menu");
		app.tap("QR scanner");
		// Hands the scanner a code for product P-100.
		app.step("show http://127.0.0.1:47811/qr/product/P-100");
		// The scanned product's document list offers the video by this title.
		app.tap("Installation video");

		final UiSubpageActivity host = (UiSubpageActivity) app.foreground();
		assertTrue(host.getCurrentPage() instanceof VideoSubpage);
		final ShadowVideoView player = shadowOf((VideoView) host.findViewById(Ids.vvVideo));
		// the product list hands the address on as the server gave it
		assertEquals("http://127.0.0.1:47811/products/P-100/installation.mp4", player.getVideoURIString());
		// START means playback was started, not only the source set.
		assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
	}

	@Test
	public void videoPagePlaysTheRawResourceItIsGiven()
	{
		final Launcher app = Launcher.start();
		final int video = R.raw.config_syr_raw_contact;
		// startVideo takes the raw resource id as a decimal string.
		UiSubpageActivity.startVideo(app.foreground(), String.valueOf(video));
		// The check reads the foreground only after settle() has let the started activity come up.
		app.settle();

		final UiSubpageActivity host = (UiSubpageActivity) app.foreground();
		assertTrue(host.getCurrentPage() instanceof VideoSubpage);
		final ShadowVideoView player = shadowOf((VideoView) host.findViewById(Ids.vvVideo));
		// A numeric argument becomes an android.resource URI made of the package name and the id.
		assertEquals("android.resource://de.zentedor.syr.connect/" + video, player.getVideoURIString());
		assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
	}
}
