/*
 * Checks the callback model of XmlPullReader. A handler is called for each event with its depth
 * and answers true when it takes the event. It can pass an element to a nested handler with
 * parseElement, or to one node per child with readList. parse returns false when a handler calls
 * fail or when the XML is malformed.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XmlPullReaderTest {

	private static boolean read(String xml, XmlPullReader.PullReaderCallback handler) {
		XmlPullReader.PullReaderBuilder builder = new XmlPullReader.PullReaderBuilder();
		builder.setStream(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
		// The builder's parse result tells whether the whole stream was read without failure.
		return builder.parse(handler);
	}

	@Test
	public void eachHandlerGetsItsElementsEventsAtItsDepth() {
		final List<String> log = new ArrayList<>();
		final XmlPullReader.PullReaderCallback child = (r, depth) -> {
			if (r.isAttributeAt(depth)) {
				// At an attribute event getTagName still gives the element's name, so the log
				// reads c.c=7.
				log.add("c." + r.getTagName() + "=" + r.getAttributeValue().asInt());
			} else if (r.isElementAt(depth)) {
				log.add("c/" + r.getTagName());
			}
			return true;
		};
		final XmlPullReader.PullReaderCallback root = (r, depth) -> {
			if (r.isAttributeAt(depth) && r.isAttributeNamed("a")) {
				log.add("a=" + r.getAttributeValue());
			} else if (r.isElementAt(depth) && r.isElementNamed("c")) {
				// parseElement hands the rest of c, including its attributes, to the child handler
				// until c ends.
				r.parseElement(child);
			} else if (r.isTextAt(depth) && r.isElementNamed("t")) {
				log.add("t=" + r.getText().asFloat());
			} else if (r.isAttributeAt(depth + 1) && r.isElementNamed("e") && r.parentIs("r")) {
				log.add("e." + r.getAttributeValue());
			} else {
				// Returning false tells the reader that this handler did not take the event.
				return false;
			}
			return true;
		};
		assertTrue(read("<r a=\"x\"><c x=\"7\"><d/></c><t>2.5</t><e y=\"z\"/></r>", root));
		// the child handler ends with c: t and e come back to the root handler
		assertEquals(Arrays.asList("a=x", "c.c=7", "c/d", "t=2.5", "e.z"), log);
	}

	private static final class Sample implements XmlPullReader.PullReaderNode {
		String value = null;
		boolean finished = false;

		@Override
		public boolean parse(XmlPullReader reader, int depth) {
			if (reader.isTextAt(depth) && reader.isElementNamed("v")) {
				value = reader.getText().toString();
				return true;
			}
			return false;
		}

		@Override
		public void finish() {
			finished = true;
		}

		@Override
		public void clear() {
			value = null;
		}
	}

	@Test
	public void readListAddsOneFinishedItemPerChild() {
		final List<Sample> samples = new ArrayList<>();
		assertTrue(read("<sh><sths><sth><v>1</v></sth><x/><sth><v>2</v></sth></sths></sh>", (r, depth) -> {
			if (r.isElementAt(depth) && r.isElementNamed("sths")) {
				// readList makes a new Sample for each sth child, lets it parse, calls finish and
				// adds it; the x element in between adds nothing.
				r.readList(samples, "sth", Sample::new);
				return true;
			}
			return false;
		}));
		assertEquals(2, samples.size());
		assertEquals("1", samples.get(0).value);
		assertEquals("2", samples.get(1).value);
		assertTrue(samples.get(1).finished);
	}

	@Test
	public void failStopsTheReader() {
		final List<String> names = new ArrayList<>();
		assertFalse(read("<r><a/><b/></r>", (r, depth) -> {
			if (r.isElementAt(depth)) {
				names.add(r.getTagName());
				// After fail no further events reach the handler, so b is never recorded.
				r.fail(new IOException("stop"));
			}
			return true;
		}));
		assertEquals(Arrays.asList("a"), names);
		// The a element is never closed before </r>, so the XML is malformed and parsing fails
		// even though the handler accepts every event.
		assertFalse(read("<r><a></r>", (r, depth) -> true));
	}
}
