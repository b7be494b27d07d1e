package app.resources.intents;

import android.content.Context;

import app.text.Strings;
import base.app.core.res.intents.HistoryStore;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.CalendarParsedResult;
import com.google.zxing.client.result.EmailAddressParsedResult;
import com.google.zxing.client.result.GeoParsedResult;
import com.google.zxing.client.result.ISBNParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ParsedResultType;
import com.google.zxing.client.result.ProductParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.client.result.SMSParsedResult;
import com.google.zxing.client.result.TelParsedResult;
import com.google.zxing.client.result.URIParsedResult;
import com.google.zxing.client.result.WifiParsedResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Sorts a decoded text into its kind (zxing's ResultParser) and hands it to the launcher method
 * of that kind: a link to openUrl, a place to openMap, a plain text to shareText and so on.
 */
public final class CodeDetector {

	private final IntentLauncher launcher;

	private CodeDetector(final IntentLauncher launcher) {
		this.launcher = launcher;
	}

	public static final CodeDetector create(final Context context, final IntentLauncher launcher) {
		return new CodeDetector(launcher);
	}

	/**
	 * The kind of a text, as a QR code holding it is read.
	 */
	public static final ParsedResult parse(final String text) {
		return ResultParser.parseResult(new Result(text, null, null, BarcodeFormat.QR_CODE));
	}

	/**
	 * Sorts text and keeps it in the scan history, named by label there when label is not empty.
	 *
	 * @return the kind; null for an empty text, which is not kept
	 */
	public final ParsedResultType detect(final Context context, final String text, final String label) {
		if (Strings.isEmpty(text))
			return null;
		final ParsedResultType type = parse(text).getType();
		HistoryStore.create(context, launcher).add(text, label, type.name());
		return type;
	}

	/**
	 * @return false when the launcher refuses the text's kind
	 */
	public final boolean open(final Context context, final String text) {
		if (launcher == null || Strings.isEmpty(text))
			return false;
		final ParsedResult result = parse(text);
		switch (result.getType()) {
			case URI:
				return launcher.openUrl(context, ((URIParsedResult) result).getURI());
			case GEO: {
				final GeoParsedResult geo = (GeoParsedResult) result;
				return launcher.openMap(context, geo.getLatitude(), geo.getLongitude(), geo.getAltitude());
			}
			case EMAIL_ADDRESS: {
				final EmailAddressParsedResult mail = (EmailAddressParsedResult) result;
				return launcher.sendEmail(context, mail.getSubject(), Strings.join(mail.getTos(), ","), mail.getBody());
			}
			case CALENDAR: {
				final CalendarParsedResult event = (CalendarParsedResult) result;
				return launcher.addCalendarEvent(context, event.getSummary(), event.getLocation(), new Date(event.getStartTimestamp()),
						event.getEndTimestamp() < 0 ? null : new Date(event.getEndTimestamp()), event.getDescription());
			}
			case ADDRESSBOOK:
				return openContact(context, (AddressBookParsedResult) result);
			case SMS: {
				final SMSParsedResult sms = (SMSParsedResult) result;
				return launcher.sendSms(context, sms.getNumbers(), sms.getBody());
			}
			case PRODUCT:
				return launcher.openSearch(context, ((ProductParsedResult) result).getProductID());
			case ISBN:
				return launcher.openSearch(context, ((ISBNParsedResult) result).getISBN());
			case WIFI: {
				final WifiParsedResult wifi = (WifiParsedResult) result;
				return launcher.connectWifi(context, wifi.getSsid(), wifi.getPassword(), wifi.getNetworkEncryption());
			}
			case TEL:
				return launcher.dialNumber(context, ((TelParsedResult) result).getNumber());
			default:
				return launcher.shareText(context, text);
		}
	}

	/**
	 * Numbers and addresses go to the list of their type (work, mobile, other).
	 */
	private final boolean openContact(final Context context, final AddressBookParsedResult card) {
		final List<String> phone = new ArrayList<String>(), phoneWork = new ArrayList<String>(), phoneMobile = new ArrayList<String>();
		final List<String> mail = new ArrayList<String>(), mailWork = new ArrayList<String>(), url = new ArrayList<String>();
		final String[] numbers = card.getPhoneNumbers(), numberTypes = card.getPhoneTypes();
		for (int i = 0; numbers != null && i < numbers.length; ++i) {
			final String type = numberTypes == null ? null : numberTypes[i];
			(Strings.containsIgnoreCase(type, "WORK") ? phoneWork : Strings.containsIgnoreCase(type, "CELL") ? phoneMobile : phone).add(numbers[i]);
		}
		final String[] mails = card.getEmails(), mailTypes = card.getEmailTypes();
		for (int i = 0; mails != null && i < mails.length; ++i)
			(Strings.containsIgnoreCase(mailTypes == null ? null : mailTypes[i], "WORK") ? mailWork : mail).add(mails[i]);
		if (card.getURLs() != null)
			for (final String link : card.getURLs())
				url.add(link);
		final String[] names = card.getNames();
		final String name = names == null || names.length == 0 ? null : names[0];
		return launcher.addContact(context, name, names == null ? null : Strings.join(names, " "), phone, phoneWork, phoneMobile, mail, mailWork, url);
	}
}
