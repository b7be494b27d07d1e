/*
 * Abstract base for devices that load data asynchronously. start2 stores a LoaderListener and then
 * calls the subclass's onStart. Subclasses report back through notifyResult, which forwards to
 * that listener only while it is set. stop clears the listener before calling onStop, so results
 * that arrive afterwards are dropped. start2, stop and notifyResult all synchronize on the device
 * instance, so a result is never delivered while the listener is being replaced.
 */
package app.device.dkv;

import de.zentedor.tools.ui.CsHeaderSubpageType;
import android.content.Context;
import android.os.Parcel;

import app.device.type.DeviceVariant;
import app.model.props.SafetechKindParcelable;
import app.util.AppConfig;
import app.util.ArgumentBundle;
import app.api.LoaderListener;

/**************************** AbstractDevice ****************************/

public abstract class AbstractDevice extends SafetechKindParcelable
{
	/**
	 * Null until start2 runs and again after stop; notifyResult checks it before forwarding.
	 */
	private LoaderListener callback = null;
	
	protected AbstractDevice(final Parcel parcel)
	{
		super(parcel);
	}
	
	protected AbstractDevice(final DeviceVariant kind)
	{
		super(kind);
	}
	
	public static final AbstractDevice getAt(final ArgumentBundle args, final int index)
	{
		// The entry is cast directly, so an entry of another type throws ClassCastException; a
		// null entry is replaced by a new UnknownDevice, so this method never returns null.
		AbstractDevice device = (AbstractDevice)args.getData(index);
		return device == null ? new UnknownDevice() : device;
	}
	
	public final DeviceVariant getKind()
	{
		return kind;
	}
	
	public final synchronized void start2(final CsHeaderSubpageType fragment, final AppConfig config, final LoaderListener callback, final boolean lastFailed)
	{
		// Set before onStart so a result reported during onStart, or by a thread it starts,
		// reaches this listener.
		this.callback = callback;
		
		onStart(fragment, config, lastFailed);
	}
	
	protected abstract void onStart(final CsHeaderSubpageType mainFragment, final AppConfig config, final boolean lastFailed);
	public abstract String getTitle(final Context context);
	
	public final synchronized void stop()
	{
		// Cleared before onStop so nothing reported while stopping reaches the old listener.
		callback = null;
		
		onStop();
	}
	
	protected final synchronized void notifyResult(final Object result, final boolean lastFailed)
	{
		if (callback != null)
			callback.onResult(result, lastFailed);
	}
	
	public abstract DurationFormat.AlarmItem<?> createView(final Context context);
	protected abstract void onStop();
	public abstract String getSubtitle(final Context context);
}
