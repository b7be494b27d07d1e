/*
 * Models one scanned Wi-Fi access point that keeps only its SSID, filled from JSON token by token
 * and carried through a Parcel as that one string. AccessPointCollection reads a "getWFL" or "WFL"
 * array into itself and drops repeated SSIDs when parsing ends. AccessPointList wraps such a list
 * for a picker, labelling each index with its SSID.
 */
package app.model.props;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.text.ListUtil;
import app.text.Strings;
import app.ui.picker.RangeItem;
import app.util.JsonReader;
import app.util.ParcelHelper;
import app.util.parcel.BaseParcelable;
import app.util.parcel.ParcelableItem;

public final class WifiAccessPoint implements JsonReader.TokenHandler, BaseParcelable {

	public final static Parcelable.Creator<WifiAccessPoint> CREATOR = new CreatorBase<WifiAccessPoint>() {

		@Override
		public final WifiAccessPoint createFromParcel(Parcel source) {
			return new WifiAccessPoint(source);
		}

		@Override
		public final WifiAccessPoint[] newArray(int size) {
			return new WifiAccessPoint[size];
		}
	};

	/**
	 * Starts empty so an object without an "ssid" key still yields a non-null SSID.
	 */
	private String ssid = "";

	private WifiAccessPoint() {
	}

	private WifiAccessPoint(Parcel source) {
		this.ssid = ParcelHelper.readString(source);
	}

	public final String getSsid() {
		return this.ssid;
	}

	/**
	 * Only text tokens are claimed: "ssid" is stored, "security" and "rssi" count as handled but
	 * are dropped, and any other key returns false.
	 */
	@Override
	public final boolean handle(JsonReader reader, int length) {
		boolean result = false;
		if (reader.isTextAt(length)) {
			if (reader.textEquals("ssid")) {
				this.ssid = reader.getResult().toString();
				result = true;
			} else {
				result = reader.textEqualsAny("security", "rssi");
			}
		}
		return result;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		ParcelHelper.writeString(dest, this.ssid);
	}

	public final static class AccessPointCollection extends ArrayList<WifiAccessPoint> implements JsonReader.FullHandler {

		@Override
		public final boolean handle(JsonReader reader, int length) {
			boolean result = false;
			// Each array element gets a fresh WifiAccessPoint from the provider and is appended to
			// this list.
			if (reader.isArrayBeginAt(length) && reader.textEqualsAny("getWFL", "WFL")) {
				result = true;
				reader.readList(this, new JsonReader.Provider<WifiAccessPoint>() {

					@Override
					public final WifiAccessPoint get() {
						return new WifiAccessPoint();
					}
				});
			}
			return result;
		}

		/**
		 * Keeps the first access point for each SSID and removes later ones; SSIDs A,B,A,C,B
		 * become A,B,C,B after i=0 and A,B,C after i=1.
		 */
		@Override
		public final void finish() {
			for (int i = 0; i < this.size(); i++) {
				String str = this.get(i).getSsid();
				int c = this.size();
				// i2 advances only when nothing was removed, because a removal shifts the next
				// element into index i2, and c shrinks with the list.
				for (int i2 = i + 1; i2 < c; ) {
					if (Strings.equalsNullSafe(str, this.get(i2).getSsid())) {
						--c;
						this.remove(i2);
					} else {
						i2++;
					}
				}
			}
		}
	}

	public final static class AccessPointList extends RangeItem {

		public final static Parcelable.Creator<AccessPointList> CREATOR = new ParcelableItem.ItemCreator<AccessPointList>() {

			@Override
			protected final AccessPointList create() {
				return new AccessPointList();
			}

			@Override
			public final AccessPointList[] newArray(int size) {
				return new AccessPointList[size];
			}
		};

		private final ArrayList<WifiAccessPoint> accessPoints;

		private AccessPointList() {
			this.accessPoints = new ArrayList<>();
		}

		/**
		 * The count bounds the picker range to the list's indexes.
		 */
		public AccessPointList(ArrayList<WifiAccessPoint> accessPoints) {
			this.accessPoints = accessPoints;
			this.setCount(accessPoints.size());
		}

		/**
		 * An out-of-range index gives null instead of throwing.
		 */
		@Override
		protected String formatValue(Context context, int value) {
			return ListUtil.isValidIndex(this.accessPoints, value) ? this.accessPoints.get(value).ssid : null;
		}

		@Override
		public final void readFromParcel(Parcel source) {
			super.readFromParcel(source);
			ParcelHelper.readList(source, this.accessPoints, WifiAccessPoint.CREATOR);
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			ParcelHelper.writeList(dest, this.accessPoints);
		}
	}
}
