/*
 * Fallback device that AbstractDevice.getAt returns for a missing entry. It reports a null result
 * on start, shows the not-available symbol as title and subtitle, and has no view.
 */
package app.device.dkv;

import de.zentedor.tools.ui.CsHeaderSubpageType;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.device.type.DeviceVariant;
import app.resources.StringIds;
import app.text.Strings;
import app.util.AppConfig;
import app.util.parcel.BaseParcelable;

/**************************** UnknownDevice ****************************/

final class UnknownDevice extends AbstractDevice
{
	public static final Parcelable.Creator<UnknownDevice> CREATOR = new BaseParcelable.CreatorBase<UnknownDevice>()
	{
		@Override
		public final UnknownDevice createFromParcel(final Parcel src)
		{
			return new UnknownDevice(src);
		}
		
		@Override
		public final UnknownDevice[] newArray(final int size)
		{
			return new UnknownDevice[size];
		}
	};
	
	UnknownDevice()
	{
		super(DeviceVariant.dkvUnknown);
	}
	
	private UnknownDevice(final Parcel src)
	{
		super(src);
	}
	
	@Override
	protected final void onStart(final CsHeaderSubpageType mainFragment, final AppConfig config, final boolean lastFailed)
	{
		// The result is sent from a new thread. Because notifyResult synchronizes on this device,
		// it waits until start2 releases the lock. If stop runs first, the result is dropped.
		Thread thread = new Thread(new Runnable()
		{
			@Override
			public final void run()
			{
				notifyResult(null, false);
			}
		});
		
		thread.start();
	}
	
	@Override
	public final String getTitle(final Context context)
	{
		return Strings.stringOrEmpty(context, StringIds.cs_symbol_not_available);
	}
	
	@Override
	public final DurationFormat.AlarmItem<?> createView(final Context context)
	{
		// No view exists for this device; callers get null.
		return null;
	}
	
	@Override
	protected final void onStop()
	{
		// nothing to do
	}
	
	@Override
	public final String getSubtitle(final Context context)
	{
		return Strings.stringOrEmpty(context, StringIds.cs_symbol_not_available);
	}
}
