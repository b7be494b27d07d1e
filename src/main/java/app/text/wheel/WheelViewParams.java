package app.text.wheel;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.parcel.ParcelableItem;

import java.util.ArrayList;

/**
 * A picker of one or more value wheels, side by side. Each wheel's DisplayValue holds its
 * selection.
 */
public final class WheelViewParams extends WheelSelection {

	public final static Parcelable.Creator<WheelViewParams> CREATOR = new ParcelableItem.ItemCreator<WheelViewParams>() {
		@Override
		protected final WheelViewParams create() {
			return new WheelViewParams();
		}
		@Override
		public final WheelViewParams[] newArray(int size) {
			return new WheelViewParams[size];
		}
	};


	private final ArrayList<DisplayValue> wheels = new ArrayList<>();


	/**
	 * Adds a wheel right of the wheels already added.
	 */
	public final void addWheel(DisplayValue values) {
		wheels.add(values);
	}


	/**
	 * @return the first wheel, added empty if there is none yet
	 */
	public final DisplayValue getDisplay() {
		if (wheels.isEmpty()) addWheel(new DisplayValue());
		return wheels.get(0);
	}


	/**
	 * Makes the wheels added so far wrap from the last entry to the first.
	 */
	public final void setCircular(boolean circular) {
		for (DisplayValue wheel : wheels) wheel.setCircular(circular);
	}


	@Override
	public final int getWheelCount() {
		return wheels.size();
	}


	@Override
	public final DisplayValue getWheel(int wheel) {
		return wheels.get(wheel);
	}


	@Override
	public final int getValue(int wheel) {
		return wheels.get(wheel).getSelectedIndex();
	}


	@Override
	public final void setValue(int wheel, int index) {
		wheels.get(wheel).setSelectedIndex(index);
	}


	@Override
	public final void readFromParcel(Parcel src) {
		super.readFromParcel(src);
		wheels.clear();
		int count = src.readInt();
		for (int i = 0; i < count; i++) {
			DisplayValue wheel = new DisplayValue();
			wheel.readFromParcel(src);
			wheels.add(wheel);
		}
	}


	@Override
	public final void writeToParcel(Parcel dst, int flags) {
		super.writeToParcel(dst, flags);
		dst.writeInt(wheels.size());
		for (DisplayValue wheel : wheels) wheel.writeToParcel(dst, flags);
	}

}
