/*
 * Runs CsWheelViewActivity2 as it would be started for a result, turns its wheel and presses OK.
 * The result intent is passed through a Parcel before readSelection decodes it, so the chosen
 * index and the wheel's values must survive serialisation.
 */
package de.zentedor.tools.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.resources.Ids;
import app.text.wheel.DisplayValue;
import app.text.wheel.WheelSelection;
import app.text.wheel.WheelViewParams;
import app.text.wheel.items.ArraySequenceFactory;

@RunWith(RobolectricTestRunner.class)
public class CsWheelViewActivity2Test {

	@Test
	public void pickedIndexComesBackAsTheResult() {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		WheelViewParams params = new WheelViewParams();
		DisplayValue coins = params.getDisplay();
		// The four values sit at indices 0 to 3, and index 1 (value 2) starts selected.
		coins.setValues(ArraySequenceFactory.fromArray(1, 2, 5, 10));
		coins.setSelectedIndex(1);
		params.setCircular(true);
		CsWheelViewActivity2.start(host, 7, params);

		// The recorded intent is then run as its own activity.
		Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
		CsWheelViewActivity2 picker = Robolectric.buildActivity(CsWheelViewActivity2.class, started).setup().get();
		CsWheelView wheel = (CsWheelView) ((LinearLayout) picker.findViewById(Ids.cs_llWheels)).getChildAt(0);
		// the circular wheel starts in the middle of its rows, on the selected value
		assertEquals(1, wheel.getCurrentItem() % 4);
		// Moving two rows from index 1 lands on index 3, which holds value 10.
		wheel.setCurrentItem(wheel.getCurrentItem() + 2);
		picker.findViewById(Ids.cs_btnWheelOk).performClick();

		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		// the result crosses a process boundary as a parcel
		Parcel parcel = Parcel.obtain();
		shadowOf(picker).getResultIntent().writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		Intent data = Intent.CREATOR.createFromParcel(parcel);
		WheelSelection result = CsWheelViewActivity2.readSelection(host, data);
		// getValue(0) is the index chosen on wheel 0: 1 + 2 = 3.
		assertEquals(3, result.getValue(0));
		DisplayValue back = result.getWheel(0);
		// The wheel's values come back too, and index 3 formats as "10".
		assertEquals("10", back.getValue(3).format(host, 3));
	}

}
