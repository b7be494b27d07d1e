/*
 * Checks how CsTextView composes its shown text from attributes: prefix, value, suffix, unit,
 * letter case and a closing colon, and an empty text for zero when zero values are switched off.
 */
package de.zentedor.tools.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.AttributeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.drawable.R;

@RunWith(RobolectricTestRunner.class)
public class CsTextViewTest {

	private static CsTextView create(AttributeSet attrs) {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		return new CsTextView(host, attrs);
	}

	@Test
	public void valueIsComposedFromPrefixSuffixUnitAndCase() {
		AttributeSet attrs = Robolectric.buildAttributeSet()
			.addAttribute(R.attr.csValue, "12")
			.addAttribute(R.attr.csValuePrefix, "~")
			.addAttribute(R.attr.csValueSuffix, "+")
			.addAttribute(R.attr.csMathUnit, "kg")
			.addAttribute(R.attr.csTextCaseType, "ctUpper")
			.addAttribute(R.attr.csEndingWithDoublePoint, "true")
			.build();
		// Trace: "12" with prefix and suffix gives "~12+". A space and the unit are added, upper
		// case turns "kg" into "KG", and the double-point flag appends ":".
		assertEquals("~12+ KG:", create(attrs).getTextString());
	}

	@Test
	public void zeroIsHiddenWhenShowZeroValueIsOff() {
		AttributeSet attrs = Robolectric.buildAttributeSet()
			.addAttribute(R.attr.csValue, "0")
			.addAttribute(R.attr.csTextType, "ttInteger")
			.addAttribute(R.attr.csMathUnit, "l")
			.addAttribute(R.attr.csShowZeroValue, "false")
			.build();
		CsTextView view = create(attrs);
		// The zero value is hidden together with its unit.
		assertEquals("", view.getTextString());

		view.setValue(3);
		// A nonzero value shows again, with the unit after one space.
		assertEquals("3 l", view.getTextString());
	}
}
