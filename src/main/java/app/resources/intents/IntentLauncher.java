/*
 * Declares twelve operations that each take an Android Context plus the data for one kind of
 * request, such as a map position, message, contact, Wi-Fi network or file, and return a boolean.
 * Implementations decide how each request is carried out.
 */
package app.resources.intents;

import android.content.Context;

import java.util.Date;
import java.util.List;

/**
 * Interface für intent-Ausführungen
 */
public interface IntentLauncher {
    boolean openMap(Context pContext, double lat, double lon, double altitude);
    boolean openUrl(Context pContext, String url);
    boolean sendEmail(Context pContext, String subject, String recipient, String message);
    boolean addCalendarEvent(Context context, String title, String place, Date dateStart, Date dateEnd, String description);
    boolean addContact(Context context, String name, String fullName, List<String> phone, List<String> phoneWork, List<String> phoneMobile, List<String> mail, List<String> mailWork, List<String> url);
    /**
     * Recipients come as an array, unlike the single recipient String of sendEmail.
     */
    boolean sendSms(Context context, String[] rectipientNumber, String message);
    boolean openSearch(Context context, String searchValue);
    boolean connectWifi(Context context,  String ssid, String password, String networkKey);
    boolean dialNumber(Context context, String number);
    boolean openBrowser(Context context, String url);
    boolean shareText(Context context, String text);
    boolean openFile(Context context, String localFileName);
}
