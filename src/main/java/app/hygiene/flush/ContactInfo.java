/*
 * Turns one contact node, parsed by its Zone base, into an HTML-style label. The label holds a
 * bold alias, then labelled lines for contact person, phone, fax, mobile, SMS, mail and web, then
 * an underlined heading before any extra address info, all joined with <br/> tags.
 */
package app.hygiene.flush;

import android.content.Context;

import app.device.base.Zone;
import app.resources.StringIds;
import app.text.Strings;

import org.w3c.dom.Node;

public final class ContactInfo extends Zone<DeviceEntry, ContactInfo> {

    ContactInfo(Node node) {
        super(node);
    }

    /**
     * Prefixes a non-empty value with its localized label and ": ". An empty value gives null
     * instead of a line.
     */
    private static final String formatLine(Context context, String value, int labelResId) {
        if (!Strings.isEmpty(value)) {
            return Strings.stringResource(context, labelResId) + ": " + value;
        }

        return null;
    }

    @Override
    protected final String buildLabel(Context context) {
        String title = !Strings.isEmpty(alias) ? "<b>" + alias + "</b>" : null;

        // The person part is built from first and last name, and either one may be missing.
        String person = Strings.join(new String[]{firstName, lastName});

        // Only with both a person and a service does the line read "person, service". In every
        // other case it is whichever of the two is present.
        if (!Strings.isEmpty(person) && !Strings.isEmpty(comment)) {
            person += ", " + comment;
        } else if (Strings.isEmpty(person)) {
            person = comment;
        }

        return Strings.join(new String[]{title,
                formatLine(context, person, StringIds.ansprechpartner),
                formatLine(context, phone, StringIds.tel),
                formatLine(context, fax, StringIds.fax),
                formatLine(context, cellPhone, StringIds.mobil),
                formatLine(context, sms, StringIds.sms),
                formatLine(context, email, StringIds.mail),
                formatLine(context, url, StringIds.internet),
                !Strings.isEmpty(addressInfo) ? "<u>" + Strings.stringResource(context, StringIds.zusaetzlicheInfos) + ":</u>" : null,
                addressInfo}, "<br/>");
    }

    /**
     * Returns this same instance as the attached result.
     */
    @Override
    protected final ContactInfo onAttached() {
        return this;
    }
}
