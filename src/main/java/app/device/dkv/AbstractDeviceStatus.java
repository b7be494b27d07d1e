package app.device.dkv;

import android.content.Context;
import android.view.View;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.w3c.dom.Node;

import app.device.base.DeviceState;
import app.hygiene.flush.InfoRow.InfoRowList;
import app.model.props.SaltedSettingsBase;
import app.resources.StringIds;
import app.text.Strings;
import c.a.b.a.h.device.ItemBinder;
import c.a.b.a.h.device.Listener;
import de.zentedor.syr.connect.sc.ui.view.UiScDevicesOvItemDescriptionListView;
import de.zentedor.syr.connect.ui.view.UiInfoableButtonView;
import unit.system.UnitSystem;

/**
 * Status of a softener read from its get replies: raw and soft water hardness (IWH, OWH in the
 * WHU unit), regeneration time (RTH:RTM) and interval in days (RPD), inlet pressure (PRS, in
 * mbar), softened volume (VOL, in litres) and the salt reservoir (SS, SV, RES). The wrapped device
 * state gives the general data.
 */
public abstract class AbstractDeviceStatus extends SaltedSettingsBase<DurationFormat.WrappedItem, MaintenanceInterval> implements ItemBinder {

	// VOL
	protected int softVolume = 0;

	protected AbstractDeviceStatus(final DeviceState<?, ?> state, final Listener listener) {
		super(new DurationFormat.WrappedItem(state), new MaintenanceInterval());
		setObserver(listener);
	}

	@Override
	public boolean matches(final Node node, final String key, final String value) {
		if (super.matches(node, key, value))
			return true;
		if (Strings.equalsIgnoreCase(key, "getVOL")) {
			softVolume = Strings.toIntOrZero(value);
			return true;
		}
		return false;
	}

	/**
	 * The inlet pressure in bar.
	 */
	protected final float getInputPressure() {
		return priority / 1000f;
	}

	private final String hardnessText(final Context context, final int value) {
		return Strings.formatInt(value) + " " + wifiHeatingUnit.getLabel(context);
	}

	protected final String rawHardnessText(final Context context) {
		return hardnessText(context, iwhField.getValue());
	}

	protected final String softHardnessText(final Context context) {
		return hardnessText(context, owhField.getValue());
	}

	protected final String getSoftVolumeText(final Context context) {
		final UnitSystem units = UnitSystem.fromContext(context);
		return Strings.formatInt(units.convertInt(softVolume)) + " " + Strings.stringOrEmpty(context, units.getDecimals());
	}

	/**
	 * The regeneration time as "hh:mm".
	 */
	public final String getRegenerationTimeText(final Context context) {
		return String.format(Locale.ROOT, "%02d:%02d", rthField.getValue(), rtmField.getValue());
	}

	/**
	 * Today at the regeneration time, to preset a time picker.
	 */
	public final Date getReason() {
		final Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, rthField.getValue());
		calendar.set(Calendar.MINUTE, rtmField.getValue());
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTime();
	}

	/**
	 * True when the hour or the minute changed.
	 */
	public final boolean setRegenerationTime(final int hour, final int minute) {
		final boolean hourChanged = rthField.setValue(hour);
		final boolean minuteChanged = rtmField.setValue(minute);
		return hourChanged || minuteChanged;
	}

	/**
	 * The overview rows of a softener: salt supply and remaining capacity (RES, in litres).
	 */
	@Override
	public void bind(final Context context, final UiScDevicesOvItemDescriptionListView listView, final List<View> cellList, final UiInfoableButtonView.InfoClickListener callback) {
		listView.addItemView().setTitleResAndValue(StringIds.device_lex_status_saltstorage, saltReservoir.formatWeeks(context));
		final UnitSystem units = UnitSystem.fromContext(context);
		listView.addItemView().setTitleResAndValue(StringIds.device_lex_status_remainingcapacity, Strings.formatInt(units.convertInt(saltReservoir.getResult())) + " " + Strings.stringOrEmpty(context, units.getDecimals()));
	}
}
