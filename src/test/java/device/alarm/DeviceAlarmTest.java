/*
 * Checks how device alarm codes become alarm messages: the leakage code carries its title and
 * reason texts, and an unknown code yields no alarm at all.
 */
package device.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.hygiene.flush.AlertMessage;
import app.resources.StringIds;

@RunWith(RobolectricTestRunner.class)
public class DeviceAlarmTest {

	@Test
	public void leakageAlarmIsCriticalAndCarriesItsTexts() {
		final Context context = RuntimeEnvironment.getApplication();
		// The code is given as "A3" here and as "a3" at the parseKind call below, and both match,
		// so these lookups accept either letter case.
		final AlertMessage alert = DeviceAlarm.create(AlarmType.fromCode("A3"), false, "01.02.2024");
		assertEquals(context.getString(StringIds.device_safetech_status_alarm_title_VolumeLeakage), alert.getMessageText(context));
		assertEquals(context.getString(StringIds.device_safetech_status_alarm_reason_VolumeLeakage), alert.getSecondaryText(context));
		assertTrue(alert.isShowCancel());
		// Both calls pass false as the second argument, yet only the leakage alarm shows a cancel
		// button, so the button follows the alarm kind.
		assertFalse(DeviceAlarm.create(AlarmType.fromCode("a2"), false, null).isShowCancel());
	}

	@Test
	public void softenerAndFloorCodesMapToTheirAlarms() {
		assertEquals(AlarmCode.noSalt, AlarmCode.parse("B1"));
		assertEquals(AlarmCode.volumeLeakage, AlarmCode.parseKind("a3"));
		assertEquals(AlarmCode.floorFlood, AlarmCode.fromValue(0x01));
		assertNull(AlarmCode.parse("zz"));
		// create answers null when the parsed code is null, so its result must be checked before
		// use.
		assertNull(DeviceAlarm.create(AlarmCode.parse("zz"), false, null));
		final Context context = RuntimeEnvironment.getApplication();
		assertEquals("", DeviceAlarm.create(AlarmCode.floorHighTemperature, false, null).getExtraText(context));
	}
}
