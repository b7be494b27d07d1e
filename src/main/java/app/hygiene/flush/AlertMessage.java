/*
 * Holds one alert or hint for display and carries it between Android components as a Parcelable.
 * The public constructor derives the fallback message, the cancel flag and the button label from
 * the hint flag. The Parcel constructor restores those stored results as written instead of
 * deriving them again. Text getters resolve the TextBuilder content against a Context on demand,
 * and absent secondary or extra texts become empty strings.
 */
package app.hygiene.flush;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.resources.StringIds;
import app.text.Strings;
import app.ui.text.TextBuilder;
import app.util.ParcelHelper;
import app.util.parcel.BaseParcelable;

public final class AlertMessage implements BaseParcelable {
    /**
     * Creator the Android framework uses to rebuild instances; it delegates to the private Parcel
     * constructor.
     */
    public static final Parcelable.Creator<AlertMessage> CREATOR = new CreatorBase<AlertMessage>() {
        @Override
        public final AlertMessage createFromParcel(Parcel source) {
            return new AlertMessage(source);
        }

        @Override
        public final AlertMessage[] newArray(int size) {
            return new AlertMessage[size];
        }
    };

    private final boolean hint;
    private final TextBuilder message;
    private final TextBuilder secondaryMessage;
    private final TextBuilder extraMessage;

    private final int buttonLabelResId;
    private final boolean showCancel;

    private final String date;

    private final boolean dismissible;

    /**
     * A null or empty message is replaced by a single resource text: the hint title when hint is
     * true, the alarm title otherwise. This means an instance from this constructor never has a
     * null message.
     */
    public AlertMessage(boolean hint, TextBuilder message, TextBuilder secondaryMessage, TextBuilder extraMessage, boolean showCancelButton, String date, boolean dismissible) {
        this.hint = hint;

        if ((message == null) || message.isEmpty()) {
            TextBuilder text = new TextBuilder();
            text.appendResource((hint ? StringIds.hinweis : StringIds.alarm));
            message = text;
        }

        this.message = message;
        this.secondaryMessage = secondaryMessage;
        this.extraMessage = extraMessage;
        // Hints never get a cancel button, so hint true with showCancelButton true still leaves
        // showCancel false. The label below follows from this: a hint gets ok, a warning with
        // cancel gets alarmbuttonOK, and a warning without cancel gets alarmbuttonOK_Quit.
        this.showCancel = (showCancelButton && !hint);

        // set the button label resource based on the warning status (hint or real warning)
        this.buttonLabelResId = hint ? StringIds.ok : (showCancel ? StringIds.alarmbuttonOK : StringIds.alarmbuttonOK_Quit);
        this.date = date;
        this.dismissible = dismissible;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Changing the order or the
     * read method on one side without the other shifts every later field. The empty-message
     * fallback is not applied again here.
     */
    private AlertMessage(Parcel source) {
        this.hint = ParcelHelper.readBoolean(source);
        this.message = TextBuilder.readNullable(source);
        this.secondaryMessage = TextBuilder.readNullable(source);
        this.extraMessage = TextBuilder.read(source);

        this.buttonLabelResId = ParcelHelper.readInt(source);
        this.showCancel = ParcelHelper.readBoolean(source);
        this.date = ParcelHelper.readString(source);
        this.dismissible = ParcelHelper.readBoolean(source);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final int getButtonLabelResId() {
        return this.buttonLabelResId;
    }

    public final String getDate() {
        return this.date;
    }

    final String getDateText(Context context) {
        int dateId = (this.hint ? StringIds.hinweisdate : StringIds.warningdate);
        String tempDate = this.date == null ? "N/A" : this.date;

        // A hint and a warning use different date resources. The "%%@" placeholder in the resource
        // text is replaced by the date, or by "N/A" when no date was given.
        return Strings.replaceNullSafe(Strings.stringOrEmpty(context, dateId), "%%@", tempDate);
    }

    public final String getMessageText(Context context) {
        // There is no null check because the public constructor always sets a message.
        return this.message.getText(context);
    }

    public final String getSecondaryText(Context context) {
        return (this.secondaryMessage == null) ? "" : this.secondaryMessage.getText(context);
    }

    public final boolean isDismissible() {
        return this.dismissible;
    }

    public final String getExtraText(Context context) {
        return (this.extraMessage == null) ? "" : this.extraMessage.getText(context);
    }

    public final boolean isShowCancel() {
        return this.showCancel;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        ParcelHelper.writeBoolean(dest, this.hint);

        TextBuilder.writeNullable(dest, this.message);
        TextBuilder.writeNullable(dest, this.secondaryMessage);
        TextBuilder.write(dest, this.extraMessage);

        ParcelHelper.writeInt(dest, this.buttonLabelResId);
        ParcelHelper.writeBoolean(dest, this.showCancel);
        ParcelHelper.writeString(dest, this.date);
        ParcelHelper.writeBoolean(dest, this.dismissible);
    }
}
