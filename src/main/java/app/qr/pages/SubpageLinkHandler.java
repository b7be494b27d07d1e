/*
 * A single shared handler for codes and links found on product subpages, which declines most kinds
 * by returning false. It acts only on web URLs and product-info URLs, and its short-URL and code
 * hooks open the matching UiSubpageActivity screens. createDetector wires the shared instance into
 * the CodeDetector that ProductPageSet runs.
 */
package app.qr.pages;

import android.content.Context;

import app.codes.CodeHandler;
import app.resources.StringIds;
import app.resources.intents.CodeDetector;
import app.text.Strings;

import de.zentedor.syr.connect.ui.activity.UiSubpageActivity;

import java.util.Date;
import java.util.List;

public final class SubpageLinkHandler extends CodeHandler {

	static final CodeDetector createDetector(Context context) {
		return CodeDetector.create(context,
				SubpageLinkHandler.getInstance());
	}

	private static SubpageLinkHandler instance;

	public static final SubpageLinkHandler getInstance() {
		if (instance == null) {
			instance = new SubpageLinkHandler();
		}
		return instance;
	}

	private SubpageLinkHandler() {
		super();
	}

	@Override
	public boolean handleWebContent(Context context, String url) {
		return false;
	}

	@Override
	public boolean handleCategorizedData(Context context, String data, String content, String category) {
		return false;
	}

	@Override
	public boolean handleCode(Context context, String code, String category, String info) {
		return false;
	}

	@Override
	public boolean handleGeoLocation(Context context, double lat1, double lng1, double radius) {
		return false;
	}

	@Override
	public boolean handleMessages(Context context, String[] userMessage, String code) {
		return false;
	}

	@Override
	protected final void openShortUrl(Context context, String url, String type) {
		// The type is passed on with "&s=2" appended, so a type "x" reaches the activity as
		// "x&s=2".
		UiSubpageActivity.startBriteRexShortUrl(context, url, type + "&s=2");
	}

	@Override
	protected final void openCode(Context context, String content, String category) {
		UiSubpageActivity.startBriteRexCode(context, content, category);
	}

	@Override
	public boolean handleCategory(Context context, String category) {
		return false;
	}

	@Override
	public boolean handleWebUrl(Context context, String url) {
		if (context != null) {
			UiSubpageActivity.startWebUrl(context, url);
		}
		// Returns true even when context is null, so the URL counts as handled although no
		// activity is started.
		return true;
	}

	@Override
	public boolean handleOtherUrl(Context context, String url) {
		return false;
	}

	@Override
	public boolean handleEvent(Context context, String content, String data, Date dateNow,
			Date dateTill, String category) {
		return false;
	}

	@Override
	public boolean handleCategoryLink(Context context, String category) {
		return false;
	}

	private static String productInfoPrefix;

	@Override
	public boolean handleProductInfoUrl(Context context, String url) {
		// The prefix is read once and cached in a static field that every later call shares.
		if (productInfoPrefix == null) {
			productInfoPrefix = Strings.stringOrEmpty(context,
					StringIds.config_syr_string_qr_url_products_info_detector);
		}
		// An empty prefix turns matching off, since every URL would contain it.
		if (!Strings.isEmpty((CharSequence) productInfoPrefix) && !Strings.isEmpty((CharSequence) url) &&
				Strings.contains(url, productInfoPrefix))
		{
			final String data = Strings.substringAfter(url, productInfoPrefix, null);
			if (data != null) {
				UiSubpageActivity.startQrProduct(context, data, url);
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean handleDocumentLinks(Context context, String url, String type,
			List<String> docs, List<String> product, List<String> pc,
			List<String> lc, List<String> pages, List<String> modules) {
		return false;
	}

}
