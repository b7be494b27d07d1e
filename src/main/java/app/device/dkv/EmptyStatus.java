/*
 * Device status node that contributes no status items; the constructor passes the node, contact,
 * kind and index unchanged to SafetechAidDevice.
 */
package app.device.dkv;

import android.content.Context;

import app.model.props.SafetechAidDevice;
import app.qr.pages.flush.StatusBase;
import app.report.loader.cache.entry.ContactEntry;
import app.device.type.DeviceKind;

import java.util.List;

import org.w3c.dom.Node;

/**************************** EmptyStatus ****************************/

public final class EmptyStatus extends SafetechAidDevice
{
	EmptyStatus(Node node, ContactEntry base, DeviceKind kind, int index){super(node, base, kind, index);}
	
	@Override
	protected final void addStatusItems(final Context context, final List<StatusBase> items, boolean lastFailed){}
}
