package app.device.base;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

import app.device.dkv.DurationFormat;
import app.hygiene.flush.DeviceManager;
import app.report.loader.cache.entry.ContactEntry;
import app.report.loader.cache.entry.UserRole;
import app.util.XmlUtils;
import c.a.b.a.h.device.Configurable;
import c.a.b.a.h.device.Listener;

/**
 * The set commands a device list sends: only what changed against the loaded state.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceContainerTest {

	/**
	 * Passes the container's settings through with a null listener; `createDeviceList` returns the
	 * shared `DeviceManager` that `load` initializes.
	 */
	private static final class State extends DeviceState<DurationFormat.StatusItem, DeviceManager> {
		State(final ContactEntry settings, final Listener listener) {
			super(settings, listener, false);
		}

		@Override
		protected DeviceManager createDeviceList(final Context context) {
			return DeviceManager.getInstance(context);
		}
	}

	/**
	 * `createDevice` ignores the `primary` flag and gives each device a new `State` sharing the
	 * session settings.
	 */
	private static final class Container extends DeviceContainer<State> {
		Container(final Container parent) {
			super(parent, new ContactEntry(), new UserRole());
		}

		@Override
		protected State createDevice(final ContactEntry session, final boolean primary) {
			return new State(session, null);
		}
	}

	private static final String PROJECT = "<sc><prs><pr id=\"P1\"/></prs><col><dcl dclg=\"G1\" dkv=\"35\"/></col>"
			+ "<dvs><d dg=\"D1\" dclg=\"G1\" dk=\"140\" sn=\"SN1\"/></dvs></sc>";
	private static final String STATUS = "<sc><col><dcl dclg=\"G1\" sta=\"2\"/></col>"
			+ "<dvs><d dg=\"D1\" sta=\"2\"><c n=\"getVLV\" v=\"20\"/><c n=\"getSRO\" v=\"0\"/><c n=\"getTMP\" v=\"0\"/></d></dvs></sc>";

	/** The dcl commands of a request, as name=value. */
	public static List<String> commands(final Document document) {
		// Only the first `dcl` under `col` is read; the list id also comes as a `c` element, so
		// `dclg=G1` heads each result.
		final Node list = XmlUtils.getFirstChild(XmlUtils.getFirstChild(XmlUtils.getRootNode(document), "col"), "dcl");
		final List<String> result = new ArrayList<>();
		for (final Node c : XmlUtils.getAllChildren(list, "c"))
			result.add(XmlUtils.getAttribute(c, "n") + "=" + XmlUtils.getAttribute(c, "v"));
		return result;
	}

	private static Container load(final Context context) {
		DeviceManager.init(context, XmlUtils.parseString(PROJECT), new UserRole());
		final DeviceManager manager = DeviceManager.getInstance(context);
		manager.setSelectedDevice(manager.getDevices().get(0));
		// The edited container gets a parent container, which itself has none.
		final Container edited = new Container(new Container(null));
		edited.loadDevices(context, XmlUtils.parseString(STATUS));
		return edited;
	}

	@Test
	public void unchangedStateSendsOnlyTheList() {
		final Context context = RuntimeEnvironment.getApplication();
		// Nothing differs from the loaded state, so the list id is the only entry.
		assertEquals(List.of("dclg=G1"), commands(load(context).toDocument(context)));
	}

	@Test
	public void changesAreSentAsSetCommands() {
		final Context context = RuntimeEnvironment.getApplication();
		final Container edited = load(context);
		// closing the valve of the Safe-Tec: the valve is written inverted, closed as 2
		((Configurable) edited.primaryDevice.getProtocolHandler()).applyEnabled(false);
		// a deactivation time is sent 5 higher, and nothing after it in the same pass
		edited.primaryDevice.tmpValue = 10;
		// `leValue` is set here, but the expected list below holds no command for it.
		edited.primaryDevice.leValue = 3;
		// The loaded `getTMP` was 0, so `tmpValue` 10 counts as a change and goes out as
		// `setTMP=15`.
		assertEquals(List.of("dclg=G1", "setAB=2", "setTMP=15"), commands(edited.toDocument(context)));
	}
}
