package app.text.wheel;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.ui.picker.RangeItem;
import app.util.parcel.ParcelableItem;

import java.util.ArrayList;

/**
 * The values of one picker wheel: RangeItem blocks shown one after another, and the selected
 * index across all of them. Block indices are absolute: the second block starts at the count of
 * the first.
 */
public final class DisplayValue implements ParcelableItem {

	public final static Parcelable.Creator<DisplayValue> CREATOR = new ParcelableItem.ItemCreator<DisplayValue>() {
		@Override
		protected final DisplayValue create() {
			return new DisplayValue();
		}
		@Override
		public final DisplayValue[] newArray(int size) {
			return new DisplayValue[size];
		}
	};


	private final ArrayList<RangeItem> items = new ArrayList<>();
	private int selectedIndex = 0;
	private boolean circular = false;
	/**
	 * Adapters showing this value; not parcelled.
	 */
	private final ArrayList<c.a.d.a.a.h.b_2> observers = new ArrayList<>();


	/**
	 * Appends a block behind the blocks already added.
	 */
	public final void addItem(RangeItem item) {
		item.setOffset(getCount());
		items.add(item);
		for (c.a.d.a.a.h.b_2 observer : observers) observer.notifyDataChanged();
	}


	/**
	 * Replaces all blocks by this one.
	 */
	public final void setValues(RangeItem item) {
		items.clear();
		addItem(item);
	}


	public final int getCount() {
		int count = 0;
		for (RangeItem item : items) count += item.getCount();
		return count;
	}


	/**
	 * @return the block holding the absolute index, null if no block does
	 */
	public final RangeItem getValue(int index) {
		for (RangeItem item : items) {
			if (item.isInRange(index)) return item;
		}
		return null;
	}


	public final int getSelectedIndex() {
		return selectedIndex;
	}


	public final void setSelectedIndex(int index) {
		selectedIndex = index;
	}


	public final boolean isCircular() {
		return circular;
	}


	public final void setCircular(boolean circular) {
		this.circular = circular;
	}


	/**
	 * Lets every block load what it needs from the context before it is shown.
	 */
	public final void attach(Context context) {
		for (RangeItem item : items) item.onInit(context);
	}


	/**
	 * The adapter is told whenever a block is added.
	 */
	public final void addObserver(c.a.d.a.a.h.b_2 adapter) {
		observers.add(adapter);
	}


	@Override
	public final int describeContents() {
		return 0;
	}


	@Override
	public final void readFromParcel(Parcel src) {
		selectedIndex = src.readInt();
		circular = src.readInt() != 0;
		int count = src.readInt();
		items.clear();
		for (int i = 0; i < count; i++) {
			addItem((RangeItem) src.readParcelable(RangeItem.class.getClassLoader()));
		}
	}


	@Override
	public final void writeToParcel(Parcel dst, int flags) {
		dst.writeInt(selectedIndex);
		dst.writeInt(circular ? 1 : 0);
		dst.writeInt(items.size());
		for (RangeItem item : items) dst.writeParcelable(item, flags);
	}

}
