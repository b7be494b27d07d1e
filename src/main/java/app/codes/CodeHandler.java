package app.codes;

import android.content.Context;
import android.net.Uri;

import app.resources.StringIds;
import app.resources.intents.IntentLauncher;
import app.text.Strings;

import java.io.File;
import java.util.Date;
import java.util.List;

/**
 * Takes a decoded text of each kind from the CodeDetector and routes it to the hook of that kind;
 * a hook that returns false refuses the text. Links are routed further: a product-info URL, a
 * bonus short URL (a URL holding the bonus detection text), then a web URL (http or https) or
 * any other URL. A plain text holding the bonus detection text is a bonus code. For both bonus
 * kinds the text after the detection text names the bonus site.
 */
public abstract class CodeHandler implements IntentLauncher {

	public abstract boolean handleWebContent(Context context, String url);

	public abstract boolean handleCategorizedData(Context context, String data, String content, String category);

	public abstract boolean handleCode(Context context, String code, String category, String info);

	public abstract boolean handleGeoLocation(Context context, double lat1, double lng1, double radius);

	public abstract boolean handleMessages(Context context, String[] userMessage, String code);

	public abstract boolean handleCategory(Context context, String category);

	public abstract boolean handleWebUrl(Context context, String url);

	public abstract boolean handleOtherUrl(Context context, String url);

	public abstract boolean handleEvent(Context context, String content, String data, Date dateNow, Date dateTill, String category);

	public abstract boolean handleCategoryLink(Context context, String category);

	public abstract boolean handleProductInfoUrl(Context context, String url);

	public abstract boolean handleDocumentLinks(Context context, String url, String type, List<String> docs, List<String> product,
			List<String> pc, List<String> lc, List<String> pages, List<String> modules);

	/**
	 * @param type the bonus site named by the short URL
	 */
	protected abstract void openShortUrl(Context context, String url, String type);

	/**
	 * @param category the bonus site named by the code
	 */
	protected abstract void openCode(Context context, String content, String category);

	/**
	 * The bonus site a text names: the text after the bonus detection text; null when the text
	 * holds none.
	 */
	private static String bonusSite(Context context, String text) {
		final String detection = Strings.stringOrEmpty(context, StringIds.briterex_string_url_detection);
		return Strings.isEmpty(detection) ? null : Strings.substringAfter(text, detection, null);
	}

	@Override
	public final boolean openUrl(Context context, String url) {
		if (handleProductInfoUrl(context, url))
			return true;
		final String site = bonusSite(context, url);
		if (Strings.isNotEmpty(site)) {
			openShortUrl(context, url, site);
			return true;
		}
		final String scheme = Strings.toLowerCaseNullSafe(Uri.parse(url).getScheme());
		if (Strings.equalsNullSafe(scheme, "http") || Strings.equalsNullSafe(scheme, "https"))
			return handleWebUrl(context, url);
		return handleOtherUrl(context, url);
	}

	@Override
	public final boolean shareText(Context context, String text) {
		final String site = bonusSite(context, text);
		if (Strings.isNotEmpty(site)) {
			openCode(context, text, site);
			return true;
		}
		return false;
	}

	@Override
	public final boolean openMap(Context context, double lat, double lon, double altitude) {
		return handleGeoLocation(context, lat, lon, altitude);
	}

	@Override
	public final boolean sendEmail(Context context, String subject, String recipient, String message) {
		return handleCategorizedData(context, recipient, message, subject);
	}

	@Override
	public final boolean addCalendarEvent(Context context, String title, String place, Date dateStart, Date dateEnd, String description) {
		return handleEvent(context, title, place, dateStart, dateEnd, description);
	}

	@Override
	public final boolean addContact(Context context, String name, String fullName, List<String> phone, List<String> phoneWork,
			List<String> phoneMobile, List<String> mail, List<String> mailWork, List<String> url) {
		return handleDocumentLinks(context, name, fullName, phone, phoneWork, phoneMobile, mail, mailWork, url);
	}

	@Override
	public final boolean sendSms(Context context, String[] rectipientNumber, String message) {
		return handleMessages(context, rectipientNumber, message);
	}

	@Override
	public final boolean openSearch(Context context, String searchValue) {
		return handleCategory(context, searchValue);
	}

	@Override
	public final boolean connectWifi(Context context, String ssid, String password, String networkKey) {
		return handleCode(context, ssid, networkKey, password);
	}

	@Override
	public final boolean dialNumber(Context context, String number) {
		return handleCategoryLink(context, number);
	}

	@Override
	public final boolean openBrowser(Context context, String url) {
		return handleWebContent(context, url);
	}

	@Override
	public final boolean openFile(Context context, String localFileName) {
		return handleOtherUrl(context, Uri.fromFile(new File(localFileName)).toString());
	}
}
