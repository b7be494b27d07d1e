/*
 * Reads one account reply three ways and checks that they agree: by DOM parsing into
 * `parseDocument`, by `XmlPullReader` feeding `readElement`, and by writing to and reading back
 * from a `Parcel`. `assertSameMember` compares the id, the formatted address, the unlock code and
 * the unlock-required flag against a reference read from the document.
 */
package app.briterex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Parcel;

import app.briterex.state.MemberState;
import app.text.Strings;
import app.util.AppConfig;
import app.util.XmlPullReader;
import app.util.XmlUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The bonus state of an account's reply ("qru"), read from the document, by pull reading and
 * through a parcel.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberStateTest {

	/**
	 * The reply carries `ul="true"`, and `assertSameMember` requires `isUnlockRequired()` to be
	 * true for every read; the `uc` text is what the unlock codes are compared on.
	 */
	private static final String REPLY = "<sc><api><qru id=\"m7\" fna=\"Hans\" sna=\"Meier\" com=\"Meier Sanitaer\" pts=\"5\" ul=\"true\" uc=\"iVBO\">"
		+ "<adr str=\"Hauptstr. 1\" zip=\"10115\" cty=\"Berlin\" act=\"true\"/></qru></api></sc>";

	private final Context context = RuntimeEnvironment.getApplication();

	private MemberState fromDocument() {
		// The state is built with the element name `qru`, the reply element it is to read.
		final MemberState state = new MemberState("qru");
		state.parseDocument(new AppConfig(context), XmlUtils.parseString(REPLY));
		return state;
	}

	private void assertSameMember(MemberState expected, MemberState actual) {
		assertEquals("m7", actual.getMember().getId());
		// The address is compared as formatted text, so any field lost in a read shows up as a
		// difference.
		assertEquals(expected.getMember().formatAddress(context, true), actual.getMember().formatAddress(context, true));
		assertEquals(expected.getUnlockCode(), actual.getUnlockCode());
		assertTrue(actual.isUnlockRequired());
	}

	@Test
	public void pullReadingReadsTheMemberAsTheDocumentDoes() {
		final MemberState pulled = new MemberState("qru");
		// Every element is handed to `readElement` with the reader; the depth is ignored.
		final XmlPullReader.PullReaderCallback root = (reader, depth) -> pulled.readElement(reader);
		// `parse` must return true, so a malformed stream fails here rather than in the
		// comparison.
		assertTrue(new XmlPullReader.PullReaderBuilder().setStream(Strings.toUtf8Stream(REPLY)).parse(root));
		assertSameMember(fromDocument(), pulled);
	}

	@Test
	public void aParcelKeepsTheMember() {
		final MemberState state = fromDocument();
		final Parcel parcel = Parcel.obtain();
		state.writeContents(parcel);
		// The parcel position must be rewound after writing; reading from the end would yield
		// nothing.
		parcel.setDataPosition(0);
		final MemberState restored = new MemberState("qru");
		restored.readFromParcel(parcel);
		// The parcel is recycled only after `readFromParcel` has consumed it.
		parcel.recycle();
		assertSameMember(state, restored);
	}
}
