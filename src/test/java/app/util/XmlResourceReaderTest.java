/*
 * Checks that XmlResourceReader.parseAttribute walks a framework layout, and that an attribute's
 * resource id comes back only when it is asked for with the matching resource type.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class XmlResourceReaderTest {

	@Test
	public void aResourceAttributeIsTakenOnlyWithItsType() {
		final AppConfig config = new AppConfig(RuntimeEnvironment.getApplication());
		// Slot 0 takes the value read as an id and slot 1 takes it read as a string. Both start at
		// -1, so a callback that never ran fails both checks.
		final int[] ids = {-1, -1};
		// a framework layout: <TextView android:id="@android:id/text1" ... />
		assertTrue(XmlResourceReader.parseAttribute(config, android.R.layout.simple_list_item_1, (reader, depth) -> {
			if (reader.isAttributeAt(depth) && reader.isAttributeNamed("id")) {
				ids[0] = reader.getAttributeValue().getResourceId(AndroidUtil.TYPE_ID);
				ids[1] = reader.getAttributeValue().getResourceId(AndroidUtil.TYPE_STRING);
				return true;
			}
			return false;
		}));
		assertEquals(android.R.id.text1, ids[0]);
		// Asking for the string type on an id attribute gives 0, not the id.
		assertEquals(0, ids[1]);
	}
}
