/*
 * Feeds small JSON replies through JsonReader.parse into a token handler and checks what it
 * collected: the WLAN connection state and the list of networks. The parse helper hands back the
 * handler it was given, so each assert reads the result straight from it.
 */
package app.model.props;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.util.JsonReader;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * The device's flat JSON replies: the WLAN status of get/WFS and the network list of get/WFL.
 */
public class WifiRepliesTest {

	private static <T extends JsonReader.TokenHandler> T parse(final String json, final T handler) {
		JsonReader.parse(new JsonReader.ReaderInput().withInput(new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8))), handler);
		return handler;
	}

	@Test
	public void connectedOnlyAtStatusTwo() {
		assertTrue(parse("{\"WFS\":2}", new WifiStatusQuery.WifiStatusHolder()).isConnected());
		// Neither a WFS value of 2 nor any other reply leaves the state disconnected.
		assertFalse(parse("{\"getWFS\":1}", new WifiStatusQuery.WifiStatusHolder()).isConnected());
		assertFalse(parse("{\"getWFC\":\"Home\"}", new WifiStatusQuery.WifiStatusHolder()).isConnected());
	}

	@Test
	public void listsEachNetworkOnce() {
		final WifiAccessPoint.AccessPointCollection list = parse("{\"getWFL\":[{\"ssid\":\"Home\",\"security\":\"WPA2\",\"rssi\":-50},"
			+ "{\"ssid\":\"Office\",\"rssi\":-70},{\"ssid\":\"Home\",\"rssi\":-80}]}", new WifiAccessPoint.AccessPointCollection());
		// Three entries arrive, but the second Home is dropped and the first keeps its place, so
		// the list has two networks.
		assertEquals(2, list.size());
		assertEquals("Home", list.get(0).getSsid());
		assertEquals("Office", list.get(1).getSsid());
	}

	@Test
	public void decodesUnicodeEscapesInNames() {
		final WifiAccessPoint.AccessPointCollection list = parse("{\"getWFL\":[{\"ssid\":\"B\\u00fcro\",\"rssi\":-50}]}",
			new WifiAccessPoint.AccessPointCollection());
		assertEquals("B\u00fcro", list.get(0).getSsid());
	}
}
