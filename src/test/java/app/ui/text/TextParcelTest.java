/*
 * Writes text objects into an Android Parcel and reads them back. It checks that a TextBuilder
 * made of literal, number, space and resource parts, and a ResourceText, still resolve to the same
 * text afterwards. Reads must run in the order of the writes, starting from position 0.
 */
package app.ui.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.os.Parcel;

import org.robolectric.RuntimeEnvironment;

import app.resources.IntegerRes;
import app.resources.StringIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextParcelTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void textBuilderOfMixedPartsComesBackFromParcel() {
		final TextBuilder builder = new TextBuilder()
				.appendText("Flow ")
				.append(new NumberText().setValue(12345, false, true))
				.appendSpace()
				.appendResource(StringIds.kg);
		final Parcel parcel = Parcel.obtain();
		TextBuilder.writeNullable(parcel, null);
		TextBuilder.write(parcel, builder);
		// A trailing int checks that read takes exactly the builder's bytes and leaves the next
		// value in place.
		parcel.writeInt(77);
		parcel.setDataPosition(0);

		// A null written with writeNullable reads back as null from its own slot ahead of the
		// builder.
		assertNull(TextBuilder.readNullable(parcel));
		final TextBuilder copy = TextBuilder.read(parcel);
		assertEquals(77, parcel.readInt());
		assertEquals("Flow 12345 " + context.getString(StringIds.kg), copy.build(context));
		parcel.recycle();
	}

	@Test
	public void resourceTextResolvesItsIdAfterParcel() {
		final ResourceText text = new ResourceText();
		text.setResourceId(IntegerRes.cs_int_view_visibility_gone);
		final Parcel parcel = Parcel.obtain();
		ResourceText.write(parcel, text);
		parcel.setDataPosition(0);

		// The id survives the parcel and is resolved only when getText is called, against the
		// context given then.
		assertEquals(8, ResourceText.read(parcel).getText(context));
		parcel.recycle();
	}
}
