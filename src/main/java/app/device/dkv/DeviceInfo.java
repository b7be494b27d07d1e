/*
 * Parcelable pair of a code and a text, rebuilt by CREATOR through the private parcel constructor;
 * getFirst returns the code and getSecond the text.
 */
package app.device.dkv;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.props.SafetechNamedParcelable;
import app.util.parcel.BaseParcelable;

// DeviceInfo
public final class DeviceInfo extends SafetechNamedParcelable
{
	/**
	 * Android uses this creator to unparcel; the field layout is whatever SafetechNamedParcelable
	 * writes.
	 */
	public static final Parcelable.Creator<DeviceInfo> CREATOR = new BaseParcelable.CreatorBase<DeviceInfo>()
	{
		@Override
		public final DeviceInfo createFromParcel(final Parcel src)
		{
			return new DeviceInfo(src);
		}
		
		@Override
		public final DeviceInfo[] newArray(final int size)
		{
			return new DeviceInfo[size];
		}
	};
	
	private DeviceInfo(final Parcel src)
	{
		super(src);
	}
	
	public DeviceInfo(final String code, final String text)
	{
		super(code, text);
	}
	
	public final String getFirst()
	{
		return code;
	}
	
	public final String getSecond()
	{
		return text;
	}
}
