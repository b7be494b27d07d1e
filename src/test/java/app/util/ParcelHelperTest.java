/*
 * Checks the paired write and read methods of ParcelHelper on a single Parcel. Null dates,
 * integers and enums read back as null, and an enum ordinal with no matching constant reads as the
 * fallback constant passed in. Lists are read back through a CREATOR. All values are read in the
 * order they were written, after rewinding to position 0.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import app.text.storage.StorageType;
import app.ui.text.LiteralText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelHelperTest {

	@Test
	public void nullsAndUnknownEnumsReadBackAsWritten() {
		final Parcel parcel = Parcel.obtain();
		ParcelHelper.writeDate(parcel, null);
		ParcelHelper.writeDate(parcel, new Date(1234L));
		ParcelHelper.writeIntegerObject(parcel, null);
		ParcelHelper.writeEnum(parcel, null);
		parcel.writeInt(99); // an ordinal this enum does not have
		ParcelHelper.writeString(parcel, "end");
		parcel.setDataPosition(0);

		assertNull(ParcelHelper.readDate(parcel));
		assertEquals(1234L, ParcelHelper.readDate(parcel).getTime());
		assertNull(ParcelHelper.readIntegerObject(parcel));
		// The null written by writeEnum reads back as null through the overload that takes the
		// values array.
		assertNull(ParcelHelper.readEnum(parcel, StorageType.values()));
		// The raw 99 is read as an ordinal; with no constant at that place, readEnum returns the
		// default passed in.
		assertEquals(StorageType.stCache, ParcelHelper.readEnum(parcel, StorageType.stCache));
		// The final string reading back intact shows that each earlier read took exactly the bytes
		// its write produced.
		assertEquals("end", ParcelHelper.readString(parcel));
		parcel.recycle();
	}

	@Test
	public void listReadsBackThroughGivenCreator() {
		final List<LiteralText> items = Arrays.asList(new LiteralText().setText("a"), new LiteralText().setText("b"));
		final Parcel parcel = Parcel.obtain();
		ParcelHelper.writeList(parcel, items);
		ParcelHelper.writeInt(parcel, 5);
		parcel.setDataPosition(0);

		final List<LiteralText> copy = new ArrayList<>();
		// Items are read into a list owned by the caller, each one built through the given
		// CREATOR.
		ParcelHelper.readList(parcel, copy, LiteralText.CREATOR);
		assertEquals(2, copy.size());
		assertEquals("b", copy.get(1).getText(null));
		assertEquals(5, ParcelHelper.readInt(parcel));
		parcel.recycle();
	}
}
