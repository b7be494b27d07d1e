/*
 * Maps each alarm code that a device reports to the string resources of the alarm's title, reason
 * and optional remedy, and for some codes to an AlarmType whose leakage flag it reuses. An alarm
 * is found by number (fromValue), by hex text (parse), or by a kind code (parseKind), which tries
 * AlarmType first and falls back to hex. DeviceAlarm.create reads the resource ids and the leakage
 * flag through AlarmDescriptor to build the message that is shown. All codes here are distinct, so
 * a numeric lookup finds at most one constant.
 */
package device.alarm;

import app.resources.StringIds;
import app.text.HexUtils;
import app.text.Strings;
import app.util.enums.EnumCodable;

/**
 * Alarms of the softeners (Lex, Limex) and of the Safe-Floor sensor, by the hex code that the
 * device reports: "A3" (or "a3") is 0xA3, a Safe-Floor "0x01" is 0x01.
 */
public enum AlarmCode implements EnumCodable, DeviceAlarm.AlarmDescriptor {
	// Softener alarms of the same kind as a Safe-Tec alarm carry that alarm's code (AlarmType).
	endSwitch(0xA1, AlarmType.endSwitch, StringIds.device_lex_status_alarm_title_EndSwitch, StringIds.device_lex_status_alarm_reason_EndSwitch, StringIds.device_lex_status_alarm_remedy_EndSwitch),
	noNetworkConnection(0xA2, AlarmType.noNetworkConnection, StringIds.device_lex_status_alarm_title_NoNetworkConnection, StringIds.device_lex_status_alarm_reason_NoNetworkConnection, StringIds.device_lex_status_alarm_remedy_NoNetworkConnection),
	volumeLeakage(0xA3, AlarmType.volumeLeakage, StringIds.device_lex_status_alarm_title_VolumeLeakage, StringIds.device_lex_status_alarm_reason_VolumeLeakage, StringIds.device_lex_status_alarm_remedy_VolumeLeakage),
	timeLeakage(0xA4, AlarmType.timeLeakage, StringIds.device_lex_status_alarm_title_TimeLeakage, StringIds.device_lex_status_alarm_reason_TimeLeakage, StringIds.device_lex_status_alarm_remedy_TimeLeakage),
	maxFlowLeakage(0xA5, AlarmType.maxFlowLeakage, StringIds.device_lex_status_alarm_title_MaxFlowLeakage, StringIds.device_lex_status_alarm_reason_MaxFlowLeakage, StringIds.device_lex_status_alarm_remedy_MaxFlowLeakage),
	microLeakage(0xA6, AlarmType.microLeakage, StringIds.device_lex_status_alarm_title_MicroLeakage, StringIds.device_lex_status_alarm_reason_MicroLeakage, StringIds.device_lex_status_alarm_remedy_MicroLeakage),
	externalSensorLeakage(0xA7, AlarmType.externalSensorLeakage, StringIds.device_lex_status_alarm_title_ExternalSensorLeakage, StringIds.device_lex_status_alarm_reason_ExternalSensorLeakage, StringIds.device_lex_status_alarm_remedy_ExternalSensorLeakage),
	turbineBlocked(0xA8, AlarmType.turbineBlocked, StringIds.device_lex_status_alarm_title_TurbineBlocked, StringIds.device_lex_status_alarm_reason_TurbineBlocked, StringIds.device_lex_status_alarm_remedy_TurbineBlocked),
	pressureSensorError(0xA9, AlarmType.pressureSensorError, StringIds.device_lex_status_alarm_title_PressureSensorError, StringIds.device_lex_status_alarm_reason_PressureSensorError, StringIds.device_lex_status_alarm_remedy_PressureSensorError),
	temperatureSensorError(0xAA, AlarmType.temperatureSensorError, StringIds.device_lex_status_alarm_title_TemperatureSensorError, StringIds.device_lex_status_alarm_reason_TemperatureSensorError, StringIds.device_lex_status_alarm_remedy_TemperatureSensorError),
	conductivitySensorError(0xAB, AlarmType.conductivitySensorError, StringIds.device_lex_status_alarm_title_ConductivitySensorError, StringIds.device_lex_status_alarm_reason_ConductivitySensorError, StringIds.device_lex_status_alarm_remedy_ConductivitySensorError),
	/**
	 * No constant carries 0xAC or 0xAD, so parse("AC") returns null through fromValue.
	 */
	volumeLeakageApproaching(0xAE, AlarmType.volumeLeakageApproaching, StringIds.device_lex_status_alarm_title_VolumeLeakageApproaching, StringIds.device_lex_status_alarm_reason_VolumeLeakageApproaching, StringIds.device_lex_status_alarm_remedy_VolumeLeakageApproaching),
	// Alarms of the softener itself.
	noSalt(0xB1, null, StringIds.device_lex_status_alarm_title_NoSalt, StringIds.device_lex_status_alarm_reason_NoSalt, StringIds.device_lex_status_alarm_remedy_NoSalt),
	/**
	 * With kind null, this group and the floor group always answer false to isLeakage. parseKind
	 * reaches them only through its hex fallback, because a non-null AlarmType never equals a null
	 * kind.
	 */
	lowSalt(0xB2, null, StringIds.device_lex_status_alarm_title_LowSalt, StringIds.device_lex_status_alarm_reason_LowSalt, StringIds.device_lex_status_alarm_remedy_LowSalt),
	brineLevelHigh(0xB3, null, StringIds.device_lex_status_alarm_title_BrineLevelHigh, StringIds.device_lex_status_alarm_reason_BrineLevelHigh, StringIds.device_lex_status_alarm_remedy_BrineLevelHigh),
	brineLevelLow(0xB4, null, StringIds.device_lex_status_alarm_title_BrineLevelLow, StringIds.device_lex_status_alarm_reason_BrineLevelLow, StringIds.device_lex_status_alarm_remedy_BrineLevelLow),
	chlorGenerator(0xB5, null, StringIds.device_lex_status_alarm_title_ChlorGenerator, StringIds.device_lex_status_alarm_reason_ChlorGenerator, StringIds.device_lex_status_alarm_remedy_ChlorGenerator),
	pressureTooHigh(0xB6, null, StringIds.device_lex_status_alarm_title_PressureTooHigh, StringIds.device_lex_status_alarm_reason_PressureTooHigh, StringIds.device_lex_status_alarm_remedy_PressureTooHigh),
	pressureTooLow(0xB7, null, StringIds.device_lex_status_alarm_title_PressureTooLow, StringIds.device_lex_status_alarm_reason_PressureTooLow, StringIds.device_lex_status_alarm_remedy_PressureTooLow),
	valveMalfunction(0xB8, null, StringIds.device_lex_status_alarm_title_ValveMalfunction, StringIds.device_lex_status_alarm_reason_ValveMalfunction, StringIds.device_lex_status_alarm_remedy_ValveMalfunction),
	// Alarms of a Safe-Floor sensor; only some have a remedy text.
	floorFlood(0x01, null, StringIds.AlmSafeFloorTitleFlood, StringIds.AlmSafeFloorReasonFlood, StringIds.AlmSafeFloorRemedyFlood),
	/**
	 * A remedy id of 0 makes DeviceAlarm.create build no remedy text for this alarm or the next
	 * three.
	 */
	floorHighTemperature(0x02, null, StringIds.AlmSafeFloorTitleHighTemperature, StringIds.AlmSafeFloorReasonHighTemperature, 0),
	floorLowTemperature(0x03, null, StringIds.AlmSafeFloorTitleLowTemperature, StringIds.AlmSafeFloorReasonLowTemperature, 0),
	floorHighHumidity(0x04, null, StringIds.AlmSafeFloorTitleHighHumidity, StringIds.AlmSafeFloorReasonHighHumidity, 0),
	floorLowHumidity(0x05, null, StringIds.AlmSafeFloorTitleLowHumidity, StringIds.AlmSafeFloorReasonLowHumidity, 0),
	floorLowBattery(0x06, null, StringIds.AlmSafeFloorTitleLowBattery, StringIds.AlmSafeFloorReasonLowBattery, StringIds.AlmSafeFloorRemedyLowBattery),
	floorCommunication(0x07, null, StringIds.AlmSafeFloorTitleCommunication, StringIds.AlmSafeFloorReasonCommunication, StringIds.AlmSafeFloorRemedyCommunication),
	floorWeather(0x08, null, StringIds.AlmSafeFloorTitleWeather, StringIds.AlmSafeFloorReasonWeather, StringIds.AlmSafeFloorRemedyWeather);

	/**
	 * The number the device reports, matched by fromValue through getCode.
	 */
	private final int code;
	/**
	 * The related AlarmType, or null when the alarm has none. isLeakage and parseKind both depend
	 * on it.
	 */
	private final AlarmType kind;
	/**
	 * String resource ids handed out through AlarmDescriptor.
	 */
	private final int titleResId;
	private final int reasonResId;
	/**
	 * 0 when there is no remedy text. Callers must test for 0 rather than load the resource.
	 */
	private final int remedyResId;

	AlarmCode(final int code, final AlarmType kind, final int titleResId, final int reasonResId, final int remedyResId) {
		this.code = code;
		this.kind = kind;
		this.titleResId = titleResId;
		this.reasonResId = reasonResId;
		this.remedyResId = remedyResId;
	}

	/**
	 * The alarm with this code, or null for an unknown one.
	 */
	public static final AlarmCode fromValue(final int code) {
		// Matches code against getCode of every constant. Any code outside the listed values
		// yields null, never an exception from this method.
		return EnumCodable.EnumLookup.byCode(values(), code);
	}

	/**
	 * The alarm whose code the text gives in hex ("B1" is noSalt), or null.
	 */
	public static final AlarmCode parse(final String code) {
		// Empty text returns null here rather than being handed to the hex parser.
		if (Strings.isEmpty(code))
			return null;
		// For example, "B8" parses to 0xB8 (184), which is valveMalfunction, while "01" gives
		// floorFlood.
		return fromValue(HexUtils.parseHex(code));
	}

	/**
	 * The alarm of the Safe-Tec kind that the code names (AlarmType.fromCode); codes that name no
	 * such kind are read as plain codes (parse).
	 */
	public static final AlarmCode parseKind(final String code) {
		if (Strings.isEmpty(code))
			return null;
		// A type is tried first, so a code that AlarmType recognises is matched by kind rather
		// than by its hex value.
		final AlarmType type = AlarmType.fromCode(code);
		if (type != null) {
			// The first constant in declaration order with that kind wins. Each AlarmType used
			// here appears on only one constant, so the match is unique.
			for (final AlarmCode alarm : values()) {
				if (alarm.kind == type)
					return alarm;
			}
		}
		// Also reached when AlarmType knows the code but no constant carries that kind.
		return parse(code);
	}

	@Override
	public final int getCode() {
		return code;
	}

	@Override
	public final int getTitleResId() {
		return titleResId;
	}

	@Override
	public final int getReasonResId() {
		return reasonResId;
	}

	@Override
	public final int getRemedyResId() {
		// 0 for floorHighTemperature through floorLowHumidity.
		return remedyResId;
	}

	/**
	 * The leakages that shut the valve, as for AlarmType.
	 */
	@Override
	public final boolean isLeakage() {
		// A null kind is never a leakage. Otherwise the answer is the one AlarmType gives.
		return (kind != null) && kind.isLeakage();
	}
}
