/*
 * Lets the user edit four settings of a limex unit: raw water hardness, output hardness,
 * regeneration time and salt amount. applyDevice looks up the four buttons, enables them according
 * to the editable flag and registers the page as their click listener. afterBind writes the
 * current values from the DeviceDetailsProfile into the buttons. onClick opens a picker with one
 * request id per setting. onActivityResult matches that id, hands the chosen value to the profile,
 * and refreshes the buttons only when the profile accepts it.
 */
package app.device.settings;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.device.dkv.AbstractDevice;
import app.device.dkv.DeviceDetailsProfile;
import app.device.dkv.DurationFormat.AlarmItem;
import app.resources.Ids;
import app.resources.Layouts;
import app.resources.StringIds;
import app.text.TimeUtils;
import app.text.wheel.DisplayValue;
import app.text.wheel.WheelDateDialog;
import app.text.wheel.WheelSelection;
import app.ui.callbacks.RequestIds;
import app.util.ArgumentBundle;
import app.util.ResourceRef;

import de.zentedor.syr.connect.ui.activity.UiSubpageReflectionActivity;
import de.zentedor.tools.ui.CsButton;
import de.zentedor.tools.ui.CsViewUtils;
import de.zentedor.tools.ui.CsWheelViewActivity2;
import de.zentedor.tools.ui.result.ResultData;

import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * enthaelt funktionen zur konfiguration einer limex-einheit
 */
public final class LimexSettingsScreen
extends SafetechDevicePage<DeviceDetailsProfile>
implements View.OnClickListener
{
	/**
	 * each picker has its own request id so onActivityResult can tell the four results apart.
	 */
	private static final ResourceRef rawHardnessRequest = RequestIds.variant1;

	private static final ResourceRef outputHardnessRequest = RequestIds.variant2;

	private static final ResourceRef regenerationTimeRequest = RequestIds.variant3;

	private static final ResourceRef saltVolumeRequest = RequestIds.variant4;

	/** zeigt die rohwasserhaerte an */
	private CsButton rawHardnessButton;

	/** zeigt die gewuenschte endhaerte an */
	private CsButton outputHardnessButton;

	/** zeigt die regenerationsuhrzeit an */
	private CsButton regenerationDurationButton;

	/** zeigt die salzmenge an */
	private CsButton saltVolumeButton;

	public static void start(Context context, AbstractDevice device) {
		final ArgumentBundle data = UiSubpageReflectionActivity.buildArgs(context);

		BaseDeviceSettingsFragment.putDevice(data, device);
		UiSubpageReflectionActivity.startSubpage(context, LimexSettingsScreen.class, data);
	}

	@Override
	protected DeviceDetailsProfile toState(AlarmItem<?> alarms) {
		// Any state that is not a DeviceDetailsProfile yields null, so this page only works with
		// that profile type.
		return ((alarms instanceof DeviceDetailsProfile)
				? (DeviceDetailsProfile) alarms
				: null);
	}

	@Override
	protected void afterBind(DeviceDetailsProfile settings) {
		// The buttons stay null until applyDevice has looked them up, hence the checks. Each
		// button's text comes from the profile method paired with it here.
		if (rawHardnessButton != null)
			rawHardnessButton.setValue(settings.hardnessLevel());

		if (outputHardnessButton != null)
			outputHardnessButton.setValue(settings.capacityLevel());

		if (regenerationDurationButton != null)
			regenerationDurationButton.setValue(settings.getRegenerationTimeText(getPageContext()));

		if (saltVolumeButton != null)
			saltVolumeButton.setValue(settings.saltAmount());
	}

	@Override
	protected void applyDevice(DeviceDetailsProfile settings, boolean editable) {
		// The buttons are kept in fields because afterBind updates them and onClick compares the
		// clicked view against these same instances.
		final TextView deviceNameView = (TextView) findView(Ids.tvScSettingsLimexDeviceName);

		rawHardnessButton = (CsButton) findView(Ids.btnScSettingsLimexRawWaterHardness);
		outputHardnessButton = (CsButton) findView(Ids.btnScSettingsLimexOutputWaterHardness);
		regenerationDurationButton = (CsButton) findView(Ids.btnScSettingsLimexRegenerationDuration);
		saltVolumeButton = (CsButton) findView(Ids.btnScSettingsLimexSaltVolume);
		CsViewUtils.setText(deviceNameView, getDevice().getTitle(getPageContext()));
		CsViewUtils.setViewsEnabled(
				editable,
				rawHardnessButton,
				outputHardnessButton,
				regenerationDurationButton,
				saltVolumeButton);
		CsViewUtils.setOnClickListener(
				(View.OnClickListener) this,
				rawHardnessButton,
				outputHardnessButton,
				regenerationDurationButton,
				saltVolumeButton);
	}

	@Override
	protected boolean onActivityResult(int requestCode, int resultCode, ResultData data) {
		// Every branch returns true for its own request code even when the result is not
		// RESULT_OK. Cancelled pickers are therefore consumed here and never reach the base class.
		if (requestCode == getRequestCode(rawHardnessRequest)) {
			if (resultCode == Activity.RESULT_OK) {
				final WheelSelection values = CsWheelViewActivity2.readSelection(getPageContext(), data);

				if (values != null) {
					final DeviceDetailsProfile settings = getSettings();

					// The raw hardness picker is filled from capacitySetting in onClick, so its
					// chosen index goes to isCapacityValid. The buttons are refreshed only if that
					// returns true.
					if ((settings != null) && settings.isCapacityValid(values.getValue(0)))
						afterBind(settings);
				}
			}

			return true;
		}
		else if (requestCode == getRequestCode(outputHardnessRequest)) {
			if (resultCode == Activity.RESULT_OK) {
				final WheelSelection values = CsWheelViewActivity2.readSelection(getPageContext(), data);

				if (values != null) {
					final DeviceDetailsProfile settings = getSettings();

					// Output hardness pairs kgSetting in onClick with isKgValid here; changing one
					// side means changing the other.
					if ((settings != null) && settings.isKgValid(values.getValue(0)))
						afterBind(settings);
				}
			}

			return true;
		}
		else if (requestCode == getRequestCode(regenerationTimeRequest)) {
			if (resultCode == Activity.RESULT_OK) {
				// The time picker returns a WheelDateDialog rather than a plain selection,
				// matching the dialog built in onClick.
				final WheelDateDialog values = (WheelDateDialog) CsWheelViewActivity2.readSelection(getPageContext(), data);

				if (values != null) {
					final DeviceDetailsProfile settings = getSettings();

					if (settings != null) {
						// The two AtomicInteger holders receive the hour and minute from
						// splitTime, and its last argument is passed as null. For a picked time of
						// 22:35, the profile would get setRegenerationTime(22, 35).
						final AtomicInteger hour = new AtomicInteger();
						final AtomicInteger minute = new AtomicInteger();

						TimeUtils.splitTime(values.getDate(), hour, minute, null);

						if (settings.setRegenerationTime(hour.get(), minute.get()))
							afterBind(settings);
					}
				}
			}

			return true;
		}
		else if (requestCode == getRequestCode(saltVolumeRequest)) {
			if (resultCode == Activity.RESULT_OK) {
				final WheelSelection values = CsWheelViewActivity2.readSelection(getPageContext(), data);

				if (values != null) {
					final DeviceDetailsProfile settings = getSettings();

					// Salt amount pairs hardnessSetting in onClick with hasSaltValue here.
					if ((settings != null) && settings.hasSaltValue(values.getValue(0)))
						afterBind(settings);
				}
			}

			return true;
		}

		// Request codes not handled above fall through to the base class.
		return super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected int getLayoutId() {
		return Layouts.lay_sc_settings_limex;
	}

	/**
	 * oeffnet die auswahl fuer die rohwasserhaerte, die ausgangshaerte,
	 * die regenerationsuhrzeit oder die salzmenge, je nach angeklickter schaltflaeche
	 */
	@Override
	public void onClick(View v) {
		if (v != null) {
			final DeviceDetailsProfile settings = getSettings();

			// Without a loaded profile no picker opens, since every picker's values come from the
			// profile.
			if (settings != null) {
				final ResourceRef request;
				final DisplayValue values;
				final int title;

				if (v == rawHardnessButton) {
					request = rawHardnessRequest;
					values = settings.capacitySetting();
					title = StringIds.rohwasserhaerte;
				}
				else if (v == outputHardnessButton) {
					request = outputHardnessRequest;
					values = settings.kgSetting();
					title = StringIds.ausgangshaerte;
				}
				else if (v == regenerationDurationButton) {
					// The regeneration time uses a time-only wheel in 5-minute steps and 24-hour
					// format, preset to the profile's getReason date. It starts its own activity
					// with the regeneration request code, so it returns before the shared
					// showWheel call.
					final WheelDateDialog dialog = new WheelDateDialog();
					final Date value = settings.getReason();

					dialog.setShowDate(false);
					dialog.setShowTime(true);
					dialog.setMinuteStep(5);
					dialog.setDate(value);
					dialog.set24HourFormat(true);
					dialog.setTitle(StringIds.regenerationsuhrzeit);
					CsWheelViewActivity2.start(getHost(), getRequestCode(regenerationTimeRequest), dialog);

					return;
				}
				else if (v == saltVolumeButton) {
					request = saltVolumeRequest;
					values = settings.hardnessSetting();
					title = StringIds.salzmenge;
				}
				else
					return;

				// The three list pickers share this call; the request value decides which
				// onActivityResult branch handles the answer.
				showWheel(request, values, title);
			}
		}
	}
}
