/*
 * Parcelable key/label pair and its list type. DeviceItemList is filled from DeviceManager
 * contacts, using the area id as key and the label as value. It is written and read through
 * ParcelHelper and looked up by position, with fallback strings when no item is found instead of
 * an exception.
 */
package app.device.dkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.hygiene.flush.ContactInfo;
import app.hygiene.flush.DeviceManager;
import app.model.props.SafetechParcelableBase;
import app.resources.StringIds;
import app.text.ListUtil;
import app.text.Strings;
import app.util.ParcelHelper;
import app.util.parcel.BaseParcelable;

import java.util.ArrayList;
import java.util.List;

public class DeviceItem extends SafetechParcelableBase
{
	public static final Parcelable.Creator<DeviceItem> CREATOR = new BaseParcelable.CreatorBase<DeviceItem>()
	{
		@Override
		public final DeviceItem createFromParcel(final Parcel src)
		{
			return new DeviceItem(src);
		}
		
		@Override
		public final DeviceItem[] newArray(final int size)
		{
			return new DeviceItem[size];
		}
	};
	
	private DeviceItem(final Parcel parcel)
	{
		super(parcel);
	}
	
	private DeviceItem(final String name, final String label)
	{
		super(name, label);
	}
	
	/**
	 * Private; only DeviceItemList reads the key, through getNameAt.
	 */
	private final String getName()
	{
		return key;
	}
	
	/**
	 * Private; read through getLabelAt and getLabels.
	 */
	private final String getValue()
	{
		return label;
	}
	
	/**************************** DeviceItemList class ****************************/
	
	public static final class DeviceItemList extends ParcelableList<DeviceItem> implements BaseParcelable
	{
		public static final Parcelable.Creator<DeviceItemList> CREATOR = new BaseParcelable.CreatorBase<DeviceItemList>()
		{
			@Override
			public final DeviceItemList createFromParcel(final Parcel src)
			{
				return new DeviceItemList(src);
			}
			
			@Override
			public final DeviceItemList[] newArray(final int size)
			{
				return new DeviceItemList[size];
			}
		};
		
		/**
		 * Lists are built only by fromList and by the parcel creator.
		 */
		private DeviceItemList()
		{
			// make it private
		}
		
		private DeviceItemList(final Parcel parcel)
		{
			// Each element is rebuilt with DeviceItem.CREATOR.
			super(parcel, DeviceItem.CREATOR);
		}
		
		// Static methods
		
		public static final DeviceItemList fromParcel(final Parcel v)
		{
			return ParcelHelper.readParcelable(v, DeviceItemList.class);
		}
		
		public static final DeviceItemList fromList(final DeviceManager manager)
		{
			final DeviceItemList result = new DeviceItemList();
			
			// One item per contact in the order getContacts returns them; contacts with the same
			// area id all stay in the list.
			for (final ContactInfo info : manager.getContacts())
				result.add(new DeviceItem(info.getAreaId(), info.getLabel()));
			
			return result;
		}
		
		public static final void writeList(final Parcel dest, final DeviceItemList v)
		{
			ParcelHelper.writeParcelable(dest, (Parcelable)v);
		}
		
		public final String getNameAt(final int index)
		{
			final DeviceItem item = ListUtil.getOrNull(this, index);
			// When getOrNull yields null, an empty string is returned rather than throwing.
			return item == null ? "" : item.getName();
		}
		
		public final String getLabelAt(final Context context, final int index)
		{
			final DeviceItem item = ListUtil.getOrNull(this, index);
			// When no item is found, this returns the localized not-available symbol rather than
			// an empty string.
			return item == null ? Strings.stringOrEmpty(context, StringIds.cs_symbol_not_available) : item.getValue();
		}
		
		public final List<String> getLabels()
		{
			// Presized to the list size; labels keep list order.
			final List<String> result = new ArrayList<>(size());
			
			for (final DeviceItem item : this)
				result.add(item.getValue());
			
			return result;
		}
	}
}
