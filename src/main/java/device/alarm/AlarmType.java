/*
 * Enumerates the alarm kinds a device reports, each holding the string resource ids for its title,
 * reason and remedy, exposed through the DeviceAlarm.AlarmDescriptor getters. fromCode maps a
 * reported code string to a constant without regard to case and returns null for codes it does not
 * know. isLeakage returns true for five of the fourteen constants and false for the rest.
 */
package device.alarm;

import app.resources.StringIds;
import app.text.Strings;

public enum AlarmType implements DeviceAlarm.AlarmDescriptor {
    /**
     * Each constant passes its title, reason and remedy ids in the constructor's order; swapping
     * two would show the wrong text under a heading without any error.
     */
    endSwitch(
            StringIds.device_safetech_status_alarm_title_EndSwitch,
            StringIds.device_safetech_status_alarm_reason_EndSwitch,
            StringIds.device_safetech_status_alarm_remedy_EndSwitch
    ),
    noNetworkConnection(
            StringIds.device_safetech_status_alarm_title_NoNetworkConnection,
            StringIds.device_safetech_status_alarm_reason_NoNetworkConnection,
            StringIds.device_safetech_status_alarm_remedy_NoNetworkConnection
    ),
    /**
     * First of the five constants isLeakage counts as leaks; fromCode maps "a3" to it.
     */
    volumeLeakage(
            StringIds.device_safetech_status_alarm_title_VolumeLeakage,
            StringIds.device_safetech_status_alarm_reason_VolumeLeakage,
            StringIds.device_safetech_status_alarm_remedy_VolumeLeakage
    ),
    timeLeakage(
            StringIds.device_safetech_status_alarm_title_TimeLeakage,
            StringIds.device_safetech_status_alarm_reason_TimeLeakage,
            StringIds.device_safetech_status_alarm_remedy_TimeLeakage
    ),
    maxFlowLeakage(
            StringIds.device_safetech_status_alarm_title_MaxFlowLeakage,
            StringIds.device_safetech_status_alarm_reason_MaxFlowLeakage,
            StringIds.device_safetech_status_alarm_remedy_MaxFlowLeakage
    ),
    microLeakage(
            StringIds.device_safetech_status_alarm_title_MicroLeakage,
            StringIds.device_safetech_status_alarm_reason_MicroLeakage,
            StringIds.device_safetech_status_alarm_remedy_MicroLeakage
    ),
    externalSensorLeakage(
            StringIds.device_safetech_status_alarm_title_ExternalSensorLeakage,
            StringIds.device_safetech_status_alarm_reason_ExternalSensorLeakage,
            StringIds.device_safetech_status_alarm_remedy_ExternalSensorLeakage
    ),
    /**
     * From here on, the constants return false from isLeakage.
     */
    turbineBlocked(
            StringIds.device_safetech_status_alarm_title_TurbineBlocked,
            StringIds.device_safetech_status_alarm_reason_TurbineBlocked,
            StringIds.device_safetech_status_alarm_remedy_TurbineBlocked
    ),
    pressureSensorError(
            StringIds.device_safetech_status_alarm_title_PressureSensorError,
            StringIds.device_safetech_status_alarm_reason_PressureSensorError,
            StringIds.device_safetech_status_alarm_remedy_PressureSensorError
    ),
    temperatureSensorError(
            StringIds.device_safetech_status_alarm_title_TemperatureSensorError,
            StringIds.device_safetech_status_alarm_reason_TemperatureSensorError,
            StringIds.device_safetech_status_alarm_remedy_TemperatureSensorError
    ),
    conductivitySensorError(
            StringIds.device_safetech_status_alarm_title_ConductivitySensorError,
            StringIds.device_safetech_status_alarm_reason_ConductivitySensorError,
            StringIds.device_safetech_status_alarm_remedy_ConductivitySensorError
    ),
    increasedWaterHardness(
            StringIds.device_safetech_status_alarm_title_IncreasedWaterHardness,
            StringIds.device_safetech_status_alarm_reason_IncreasedWaterHardness,
            StringIds.device_safetech_status_alarm_remedy_IncreasedWaterHardness
    ),
    lowBattery(
            StringIds.device_safetech_status_alarm_title_LowBattery,
            StringIds.device_safetech_status_alarm_reason_LowBattery,
            StringIds.device_safetech_status_alarm_remedy_LowBattery
    ),
    /**
     * Not one of the constants isLeakage returns true for, so it is grouped with the non-leak
     * alarms.
     */
    volumeLeakageApproaching(
            StringIds.device_safetech_status_alarm_title_VolumeLeakageApproaching,
            StringIds.device_safetech_status_alarm_reason_VolumeLeakageApproaching,
            StringIds.device_safetech_status_alarm_remedy_VolumeLeakageApproaching
    );

	/**
	 * Resource ids set once by the constructor and never changed.
	 */
	private final int titleResId;
	private final int reasonResId;
	private final int remedyResId;

    /**
     * Stores the three ids as given; no value is checked.
     */
    AlarmType(final int titleResId, final int reasonResId, final int remedyResId) {
        this.titleResId = titleResId;
        this.reasonResId = reasonResId;
        this.remedyResId = remedyResId;
    }

    @Override
    public final int getRemedyResId() {
		return remedyResId;
	}

    @Override
    public final int getReasonResId() {
		return reasonResId;
	}

    @Override
    public final int getTitleResId() {
        return titleResId;
    }

    @Override
	public final boolean isLeakage() {
        // The leak constants volumeLeakage through externalSensorLeakage are contiguous in
        // declaration order; a new leak kind has to be added to this case list as well.
        switch (this) {
            case volumeLeakage:
            case timeLeakage:
            case maxFlowLeakage:
            case microLeakage:
            case externalSensorLeakage:
                return true;
            default:
                return false;
        }
	}

    /**
     * Maps an alarm code such as "a1" to its type, or null if the code is unknown.
     */
    public static final AlarmType fromCode(final String code) {
        // Lower-cases first, so "A3" and "a3" both give volumeLeakage.
        switch (Strings.toLowerCase(code)) {
            // Codes run a1 to a9 and then aa to ae, in the same order as the constants are
            // declared, so a new constant also needs its own code here.
            case "a1": return endSwitch;
            case "a2": return noNetworkConnection;
            case "a3": return volumeLeakage;
            case "a4": return timeLeakage;
            case "a5": return maxFlowLeakage;
            case "a6": return microLeakage;
            case "a7": return externalSensorLeakage;
            case "a8": return turbineBlocked;
            case "a9": return pressureSensorError;
            case "aa": return temperatureSensorError;
            case "ab": return conductivitySensorError;
            case "ac": return increasedWaterHardness;
            case "ad": return lowBattery;
            case "ae": return volumeLeakageApproaching;
            // Unknown codes give null rather than an exception, so callers must check the result.
            default: return null;
        }
    }
}
