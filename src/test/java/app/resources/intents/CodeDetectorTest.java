/*
 * Feeds texts to a CodeDetector built with a recording CodeHandler and checks which handler method
 * each text reaches and whether open reports it as handled. Routes records every hook it runs and
 * returns a fixed accept flag for each hook, and the assertions expect open to return the
 * accepting hook's flag. The route helper clears the log before each call and asserts that exactly
 * one hook recorded a route, so a text that is offered to a second hook which logs fails the
 * check.
 */
package app.resources.intents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.codes.CodeHandler;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * How a decoded text is sorted and routed: kind by zxing's ResultParser, links by the detection
 * texts of the product info and the bonus programme.
 */
@RunWith(RobolectricTestRunner.class)
public class CodeDetectorTest
{
	/** Accepts web and product-info links only, as the scanner's handler does, and notes each route. */
	private static final class Routes extends CodeHandler
	{
		/**
		 * Log of the hooks reached for the current text; route clears it before each open.
		 */
		final List<String> taken = new ArrayList<>();

		/**
		 * Records the route label and passes the accept flag through, so each hook body is a
		 * single expression.
		 */
		private boolean take(String route, boolean accepted)
		{
			taken.add(route);
			return accepted;
		}

		@Override public boolean handleWebContent(Context c, String url) { return take("webContent", false); }
		@Override public boolean handleCategorizedData(Context c, String d, String content, String category) { return take("mail " + d, false); }
		@Override public boolean handleCode(Context c, String code, String category, String info) { return take("wifi " + code, false); }
		@Override public boolean handleGeoLocation(Context c, double lat, double lng, double radius) { return take("geo " + lat, false); }
		@Override public boolean handleMessages(Context c, String[] to, String code) { return take("sms " + to[0], false); }
		@Override public boolean handleCategory(Context c, String category) { return take("search " + category, false); }
		@Override public boolean handleWebUrl(Context c, String url) { return take("web " + url, true); }
		@Override public boolean handleOtherUrl(Context c, String url) { return take("other " + url, false); }
		@Override public boolean handleEvent(Context c, String content, String data, Date from, Date till, String category) { return take("event", false); }
		@Override public boolean handleCategoryLink(Context c, String number) { return take("tel " + number, false); }
		/**
		 * Returns false without logging for any URL lacking the product path, so only accepted
		 * product links appear in the log.
		 */
		@Override public boolean handleProductInfoUrl(Context c, String url) { return url.contains("/qr/product/") && take("product " + url, true); }
		@Override public boolean handleDocumentLinks(Context c, String url, String type, List<String> d, List<String> p, List<String> pc, List<String> lc, List<String> pages, List<String> m) { return take("contact", false); }
		/**
		 * openShortUrl and openCode return nothing, yet the route checks expect open to report
		 * true for both.
		 */
		@Override protected void openShortUrl(Context c, String url, String type) { take("shortUrl " + type, true); }
		@Override protected void openCode(Context c, String content, String category) { take("code " + category, true); }
	}

	private final Context context = RuntimeEnvironment.getApplication();
	private final Routes routes = new Routes();
	private final CodeDetector detector = CodeDetector.create(context, routes);

	private String route(String text, boolean accepted)
	{
		routes.taken.clear();
		// The text doubles as the assertion message, so a failing case names its input.
		assertEquals(text, accepted, detector.open(context, text));
		// Exactly one logged hook per text; a second entry would mean the text was also handled by
		// another hook.
		assertEquals(text, 1, routes.taken.size());
		return routes.taken.get(0);
	}

	@Test
	public void linksGoToProductInfoBonusWebOrOther()
	{
		assertEquals("product http://127.0.0.1:47811/qr/product/P-100", route("http://127.0.0.1:47811/qr/product/P-100", true));
		// The bonus link passes its last path segment to openShortUrl as the type.
		assertEquals("shortUrl AB12", route("https://127.0.0.1:47811/qr/bonus/AB12", true));
		assertEquals("web https://example.org/page", route("https://example.org/page", true));
		// A non-web scheme reaches handleOtherUrl, which refuses, so open returns false.
		assertEquals("other ftp://example.org/file", route("ftp://example.org/file", false));
	}

	@Test
	public void plainTextIsABonusCodeOrRefused()
	{
		// A bare bonus path with no scheme reaches openCode, with the code as the category.
		assertEquals("code CX-77", route("/qr/bonus/CX-77", true));
		routes.taken.clear();
		// Ordinary text matches no route: open returns false and no hook is called.
		assertFalse(detector.open(context, "some words on a label"));
		assertTrue(routes.taken.isEmpty());
	}

	@Test
	public void otherKindsGoToTheirHooks()
	{
		assertEquals("geo 48.1", route("geo:48.1,11.5", false));
		assertEquals("tel +49891234", route("tel:+49891234", false));
		assertEquals("sms +49891234", route("smsto:+49891234:hello", false));
		assertEquals("mail a@example.org", route("mailto:a@example.org", false));
		// For the WIFI kind the network name after S: arrives as the code argument.
		assertEquals("wifi home", route("WIFI:S:home;T:WPA;P:secret;;", false));
	}
}
