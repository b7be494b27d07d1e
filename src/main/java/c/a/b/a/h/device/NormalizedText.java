/*
 * Parcelable literal text whose transform rewrites every line break as CRLF; CREATOR rebuilds
 * instances through the no-argument constructor.
 */
package c.a.b.a.h.device;

import android.os.Parcelable;

import app.text.Strings;
import app.ui.text.LiteralText;
import app.util.parcel.ParcelableItem;

public final class NormalizedText extends LiteralText {

    public static final Parcelable.Creator<NormalizedText> CREATOR = new ParcelableItem.ItemCreator<NormalizedText>() {

        @Override
        protected NormalizedText create() {
            return new NormalizedText();
        }

        @Override
        public NormalizedText[] newArray(int size) {
            return new NormalizedText[size];
        }
    };

    // Normalizes all line breaks to CRLF.
    @Override
    protected String transform(String value) {
        super.transform(value);
        // Empty input is returned as is.
        if (Strings.isNotEmpty((CharSequence) value)) {
            // The three passes first collapse CRLF and lone LF into CR, then expand every CR. For
            // example, "a\r\nb\nc" becomes "a\r\nb\r\nc", and existing pairs are not doubled.
            value = Strings.replaceStrict(value, "\r\n", "\r");
            value = Strings.replaceStrict(value, "\n", "\r");
            value = Strings.replaceStrict(value, "\r", "\r\n");
        }
        return value;
    }
}
