/*
 * Checks `XmlBuilder` through a small subclass that passes fixed arguments to the constructor and
 * to `init`. The first test covers the new document: an `sc` root whose `si` child holds a
 * 16-character code in `n` and, in `cs`, the lowercase hex SHA-256 of that code followed by
 * "secret". The second covers how the setters encode values and when they leave an attribute out.
 */
package app.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.w3c.dom.Element;

import app.util.XmlUtils;

@RunWith(RobolectricTestRunner.class)
public class XmlBuilderTest {

	private static final class Builder extends XmlBuilder {
		Builder(Context context) {
			// The first constructor argument's letters "AB" are the only characters the generated
			// code is matched against below.
			super("AB", "secret", "cs", "v");
			init(context, "sc", "si", "n");
		}
	}

	@Test
	public void newDocumentIsSignedWithCodeAndKey() throws Exception {
		Builder builder = new Builder(RuntimeEnvironment.getApplication());
		assertEquals("sc", builder.getDocument().getDocumentElement().getNodeName());
		Element info = (Element) XmlUtils.getFirstChild(builder.getRoot(), "si");
		String code = info.getAttribute("n");
		assertTrue(code.matches("[AB]{16}"));
		byte[] hash = MessageDigest.getInstance("SHA-256").digest((code + "secret").getBytes(StandardCharsets.UTF_8));
		// `%064x` pads to 64 hex digits, since `BigInteger` drops leading zero bytes of the hash.
		assertEquals(String.format("%064x", new BigInteger(1, hash)), info.getAttribute("cs"));
	}

	@Test
	public void valuesAreEncodedAndEmptyOnesLeftOut() {
		Builder builder = new Builder(RuntimeEnvironment.getApplication());
		Element node = (Element) builder.appendElement(builder.getRoot(), "c");
		builder.setAttribute(node, "v", "a b&c");
		builder.setAttribute(node, "n", "set AB", true, false);
		builder.setAttribute(node, "e", "");
		builder.setInt(node, "t", 0);
		builder.setInt(node, "u", 0, true);
		builder.setDate(node, "sdt", new Date(0));
		// Values are form-encoded: the space becomes `+` and `&` becomes `%26`.
		assertEquals("a+b%26c", node.getAttribute("v"));
		// The five-argument `setAttribute` with `true, false` keeps "set AB" unencoded.
		assertEquals("set AB", node.getAttribute("n"));
		assertFalse(node.hasAttribute("e"));
		// An empty string is not written, nor is a 0 from `setInt`, unless its fourth argument is
		// true, as for `u`.
		assertFalse(node.hasAttribute("t"));
		assertEquals("0", node.getAttribute("u"));
		// The epoch date is written as day.month.year and time, then encoded, so `:` becomes
		// `%3A`.
		assertEquals("01.01.1970+00%3A00%3A00", node.getAttribute("sdt"));
	}
}
