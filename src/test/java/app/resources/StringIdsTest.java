/*
 * Checks that two StringIds values resolve to the resource entry names they are named after in the
 * built resources, and that the app name string reads as expected.
 */
package app.resources;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StringIdsTest
{
	@Test
	public void pinnedIdsReachTheBuiltStrings()
	{
		// abbrechen is a compile-time constant, autoSpuelen is set in the static block.
		assertEquals("abbrechen", RuntimeEnvironment.getApplication().getResources().getResourceEntryName(StringIds.abbrechen));
		assertEquals("autoSpuelen", RuntimeEnvironment.getApplication().getResources().getResourceEntryName(StringIds.autoSpuelen));
		assertEquals("Connect", RuntimeEnvironment.getApplication().getString(app.drawable.R.string.app_name));
	}
}
