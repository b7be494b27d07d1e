/*
 * Keeps a pool of reusable device objects for one device collection, fills it from a response
 * document, and builds a request document holding its name and primary-device changes. loadDevices
 * resets the pool and lets the parent container load the same document first. It then maps each
 * "d" node of the "dvs" list onto a pooled or new device and picks the primary one. inheritFrom
 * later copies state from the parent's active devices. The loaded flag is shared by markLoaded,
 * refresh, isLoaded, isDone and inheritFrom.
 */
package app.device.base;

import android.content.Context;

import app.device.type.ConnectionType;
import app.device.type.ProcessState;
import app.report.loader.SyrXmlUtils;
import app.report.loader.cache.entry.ContactEntry;
import app.report.loader.cache.entry.UserRole;
import app.text.ListUtil;
import app.util.AppLog;
import app.util.XmlUtils;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public abstract class DeviceContainer<D extends DeviceState<?, ?>> extends Item {

	private final static String logTag = "c";

	// The data received from the source
	protected final DeviceContainer<D> parent;
	// The real data
	private final List<D> ownDevices = new ArrayList<>();
	/**
	 * The part of the pool filled by the latest load.
	 */
	protected final List<D> activeDevices = new ArrayList<>();
	protected D primaryDevice;
	protected ContactEntry session;
	protected UserRole dataSource;
	// Internal data
	private boolean loaded;

	protected DeviceContainer(final DeviceContainer<D> parent, final ContactEntry session, final UserRole dataSource) {
		super();
		this.parent = parent;
		this.session = session;
		this.dataSource = dataSource;
		// createDevice runs here, before any subclass constructor body, so an override must not
		// depend on subclass fields. The pool holds at least one device from this point on.
		ownDevices.add(createDevice(session, (parent == null)));
		primaryDevice = ownDevices.get(0);
		resetDevices(null);
	}

	private final static Node deviceListNode(final Node rootNode) {
		return XmlUtils.getFirstChild(XmlUtils.getFirstChild(rootNode, "col"), "dcl");
	}

	protected abstract D createDevice(final ContactEntry session, final boolean primary);

	/**
	 * The constructor passes a null connection type and loads pass dctInternet. Clearing loaded
	 * here leaves the flag false after a load until markLoaded is called.
	 */
	private final void resetDevices(final ConnectionType connectionType) {
		loaded = false;
		for (final D device : ownDevices) {
			device.resetFor(connectionType);
		}
		activeDevices.clear();
	}

	protected void loadDevices(final Context context, final Document document) {
		resetDevices(ConnectionType.dctInternet);
		AppLog.logDebug(logTag, document);

		// Hierarchically parse the parent
		if (parent != null) {
			// The parent loads first, so its fields and devices reflect the same document before
			// this container's fields are parsed.
			parent.loadDevices(context, document);
		}

		// Cycle through the devices
		final Node rootNode = XmlUtils.getRootNode(document);
		parseFields(rootNode);
		activeDevices.clear();
		D device;
		// pos counts down through the pool. With three pooled devices and four "d" nodes, the
		// nodes get pool entries 2, 1 and 0, and then a new device appended at index 3.
		int pos = ownDevices.size();
		final Node deviceListNode = XmlUtils.getFirstChild(rootNode, "dvs");
		for (final Node deviceNode : XmlUtils.getAllChildren(deviceListNode, "d")) {
			if (pos <= 0) {
				device = createDevice(session, (parent == null));
				ownDevices.add(device);
			} else {
				--pos;
				device = ownDevices.get(pos);
			}
			device.load(context, deviceNode);
			activeDevices.add(device);
		}

		// Select the primary device
		D lastDevice = null;
		// Picks the active device with the lowest sort order and keeps the earlier one on ties, so
		// sort orders 4, 2, 2 select the second device.
		for (final D d : activeDevices) {
			if ((lastDevice == null) || (d.getSortOrder() < lastDevice.getSortOrder())) {
				lastDevice = d;
			}
		}
		if (lastDevice != null) {
			primaryDevice = lastDevice;
		} else {
			// With no "d" nodes, a fresh device loaded from a null node becomes primary; it is
			// added to neither the pool nor the active list.
			primaryDevice = createDevice(session, (parent == null));
			primaryDevice.load(context, null);
		}

	}

	/**
	 * Truncates the active list to the parent's size but never extends it. With five own and three
	 * parent devices, only the first three remain, and each copies its same-index parent device.
	 */
	protected void inheritFrom(final DeviceContainer<D> parent, final ConnectionType connectionType) {
		copyFrom(parent);
		final int count = parent.activeDevices.size();
		// Remove extra devices
		while (activeDevices.size() > count) {
			activeDevices.remove(activeDevices.size() - 1);
		}
		for (int i = 0, last = activeDevices.size(); i < last; ++i) {
			final D child = activeDevices.get(i);
			// Copy the abilities
			final D parentChild = ListUtil.getOrNull(parent.activeDevices, i);
			if (parentChild != null) {
				child.copyFromWithType(parentChild, connectionType);
			}
		}
		loaded = parent.loaded;
	}

	protected final void onData(final ConnectionType connectionType) {
		if (parent != null) {
			inheritFrom(parent, connectionType);
		}
	}

	@Override
	protected final void parseFields(final Node rootNode) {
		super.parseFields(deviceListNode(rootNode));
	}

	public final Document toDocument(final Context context) {
		final SyrXmlUtils.XmlRequestBuilder builder = SyrXmlUtils.XmlRequestBuilder.fromContext(context);
		final Node rootNode = builder.getRoot();
		builder.writeUser(rootNode, dataSource);
		final Node collectionNode = builder.appendElement(rootNode, "col");
		final Node deviceListNode = builder.appendElement(collectionNode, "dcl");
		builder.appendValue(deviceListNode, "dclg", name);
		if (parent != null) {
			// Only a child container writes device changes, as a difference against the parent's
			// primary device; a top-level request carries just the user and the name.
			primaryDevice.writeChanges(builder, deviceListNode, parent.primaryDevice);
		}
		final Document result = builder.getDocument();
		AppLog.logDebug(logTag, result);
		return result;
	}

	public final boolean isLoaded() {
		return loaded;
	}

	public final boolean isDone() {
		// True only while the control state read from the document is btDone and the container is
		// not marked loaded.
		return (getControlType() == ProcessState.btDone) && !loaded;
	}

	protected final void markLoaded() {
		loaded = true;
	}

	/**
	 * The primary device refreshes its parts only after a completed load; the flag is cleared in
	 * every case.
	 */
	public final void refresh() {
		if (isLoaded()) {
			primaryDevice.refreshParts();
		}
		loaded = false;
	}
}
