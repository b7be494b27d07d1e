/*
 * Network device whose start sends a collection-status request with itself as listener and passes
 * the outcome to notifyResult. On a retry while the connection type is Bluetooth, it reports a
 * null result with lastFailed true and sends no request. Title, subtitle and the other getters
 * read inherited fields under other names.
 */
package app.device.dkv;

import de.zentedor.tools.ui.CsHeaderSubpageType;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.device.type.ConnectionType;
import app.device.type.DeviceVariant;
import app.hygiene.flush.HygieneSettings;
import app.model.props.SafetechNetworkDevice;
import app.report.loader.RequestFactory;
import app.report.loader.cache.entry.ContactEntry;
import app.report.loader.cache.entry.UserRole;
import app.text.Strings;
import app.util.AppConfig;
import app.util.parcel.BaseParcelable;
import app.api.LoaderListener;

/**
 * Acts as its own LoaderListener: request results come back through onResult and go on to the
 * callback set in start2.
 */
public final class WifiDevice extends SafetechNetworkDevice implements LoaderListener
{
	public static final Parcelable.Creator<WifiDevice> CREATOR = new BaseParcelable.CreatorBase<WifiDevice>()
	{
		@Override
		public final WifiDevice createFromParcel(final Parcel src)
		{
			return new WifiDevice(src);
		}
		
		@Override
		public final WifiDevice[] newArray(final int size)
		{
			return new WifiDevice[size];
		}
	};
	
	private WifiDevice(final Parcel parcel)
	{
		super(parcel);
	}
	
	public WifiDevice(final DeviceVariant kind, final UserRole sensorInfo, final ContactEntry connection, final String gateway, final String name)
	{
		super(kind, sensorInfo, connection, gateway, name);
	}
	
	@Override
	protected final void onStart(final CsHeaderSubpageType mainFragment, final AppConfig config, final boolean lastFailed)
	{
		if (lastFailed)
		{
			// peekInstance may return null; in that case the request is sent as usual.
			final HygieneSettings manager = HygieneSettings.peekInstance();
			
			if (manager != null && manager.getConnectionType() == ConnectionType.dctBluetooth)
			{
				// Reported on the calling thread while start2 still holds the lock; the callback
				// is already set, so it receives this result.
				onResult(null, true);
				return;
			}
		}
		
		RequestFactory.sendCollectionStatus(config.getContext(), this);
	}
	
	@Override // I.LoaderListener
	public final void onResult(final Object result, final boolean lastFailed)
	{
		notifyResult(result, lastFailed);
	}
	
	@Override
	public final String getTitle(final Context context)
	{
		// The title is the gateway string.
		return gateway;
	}
	
	@Override
	public final DurationFormat.AlarmItem<? extends DurationFormat.WrappedItem> createView(final Context context)
	{
		// Unlike onStart, uses getInstance and does no null check.
		return HygieneSettings.getInstance(context).getHandler();
	}
	
	@Override
	protected final void onStop()
	{
		// do nothing
	}
	
	public final String getSsidName()
	{
		// Returns the inherited ipAddress field.
		return ipAddress;
	}
	
	@Override
	public final String getSubtitle(final Context context)
	{
		// Never returns null; a missing connection name becomes an empty string.
		return Strings.nullToEmpty(connection.getName());
	}
	
	public final UserRole getSensorInfo()
	{
		// Returns the inherited address field.
		return address;
	}
}
