/*
 * String device setting kept as a loaded default plus a current value, compared null-safely to
 * decide whether a command is sent. setValue and setFromString turn null into text through
 * nullToEmpty, the one-argument constructor starts at the empty string, and revert restores the
 * loaded text. The parcel form writes current then default and reads them back in that order.
 */
package c.a.b.a.h.b.settings;

import android.os.Parcel;

import c.a.b.a.h.device.Listener;
import app.text.Strings;
import app.util.JsonReader;
import app.util.ParcelHelper;

public final class StringSetting extends Setting<StringSetting> {

	private String defaultValue;
	private String currentValue;
	
	public StringSetting(Listener listener) {
		this(listener, "");
	}

	public StringSetting(Listener listener, String value) {
		super(listener);

		this.defaultValue = value;
		this.currentValue = value;
	}

	@Override
	final String valueAsString() {
		return currentValue;
	}

	@Override
	final boolean isChanged() {
		return (! Strings.equalsNullSafe(currentValue, defaultValue));
	}

	@Override
	final void revert() {
		currentValue = defaultValue;
	}

	public final String getValue() {
		return currentValue;
	}

	public final void loadFromNode(JsonReader node) {
		// Loads the JSON result's toString form into both fields, so the loaded text counts as
		// unchanged.
		currentValue = defaultValue = node.getResult().toString();
	}

	public final void setFromString(String value) {
		currentValue = defaultValue = Strings.nullToEmpty(value);
	}

	public final boolean setValue(String value) {
		// Null is normalized before the comparison, so setValue(null) returns false and does not
		// notify whenever the current value already equals that normalized text.
		value = Strings.nullToEmpty(value);
		if (Strings.equalsNullSafe(currentValue, value)) {
			return false;
		} else {
			currentValue = value;
			notifyListener();
			return true;
		}
	}

	public final boolean setValueFrom(StringSetting setting) {
		return setValue(setting.getValue());
	}

	@Override
	public final void writeToParcel(Parcel dest) {
		ParcelHelper.writeString(dest, currentValue);
		ParcelHelper.writeString(dest, defaultValue);
	}

	@Override
	public final void readFromParcel(Parcel source) {
		currentValue = ParcelHelper.readString(source);
		defaultValue = ParcelHelper.readString(source);
	}
}
