/*
 * Parcelable wrapper around a DeviceManager device entry. loadBodensensors scans the manager's
 * devices and wraps every entry whose style is DeviceKind.dkBodensensor, keeping the manager's
 * order. The getters expose inherited fields under other names: getName returns label,
 * getSerialNumber returns name, and getSensorKind returns category.
 */
package app.device.dkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.device.type.DeviceKind;
import app.device.type.OnlineStatus;
import app.hygiene.flush.DeviceEntry;
import app.hygiene.flush.DeviceManager;
import app.model.props.SafetechStatusParcelable;
import app.util.parcel.BaseParcelable;

/**************************** FloorSensor ****************************/

public final class FloorSensor extends SafetechStatusParcelable
{
	public static final Parcelable.Creator<FloorSensor> CREATOR = new BaseParcelable.CreatorBase<FloorSensor>()
	{
		@Override
		public final FloorSensor createFromParcel(final Parcel src)
		{
			return new FloorSensor(src);
		}
		
		@Override
		public final FloorSensor[] newArray(final int size)
		{
			return new FloorSensor[size];
		}
	};
	
	private FloorSensor(Parcel parcel){super(parcel);}
	private FloorSensor(DeviceEntry base){super(base);}
	
	/**
	 * Builds a new list on each call; it is empty when no entry matches. Styles are compared by
	 * reference.
	 */
	private static final ArrayList<FloorSensor> loadDevices(final Context context, final DeviceKind kind)
	{
		final ArrayList<FloorSensor> sensors = new ArrayList<>();
		
		for (final DeviceEntry entry : DeviceManager.getInstance(context).getDevices())
			if (entry.getStyle() == kind)
				sensors.add(new FloorSensor(entry));
		
		return sensors;
	}
	
	public static final ArrayList<FloorSensor> loadBodensensors(final Context context)
	{
		return loadDevices(context, DeviceKind.dkBodensensor);
	}
	
	public final String getName()
	{
		return label;
	}
	
	public final OnlineStatus getSensorKind()
	{
		return category;
	}
	
	public final String getSerialNumber()
	{
		return name;
	}
}
