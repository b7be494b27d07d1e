package stubs.device;

import android.net.Network;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetwork;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

/**
 * Stands in for the phone's routing of a connection over one Network (a WLAN such as a device's
 * access point), which Robolectric lacks: on this machine every network is the loopback one, so a
 * connection over a Network is a plain connection. Registered as a shadow in robolectric.properties.
 */
@Implements(Network.class)
public class NetworkStandIn extends ShadowNetwork {

	@Implementation
	protected URLConnection openConnection(URL url) throws IOException {
		return url.openConnection();
	}
}
