package app.text.wheel;

import android.os.Parcel;

import app.util.parcel.ParcelableItem;

/**
 * What CsWheelViewActivity2 shows (a title and one or more wheels) and, when it returns, what the
 * user picked on each wheel.
 */
public abstract class WheelSelection implements ParcelableItem {

	private int titleId = 0;
	private String subtitle = null;
	private boolean showTitle = true;
	private boolean cancelable = true;


	/**
	 * @return the number of wheels
	 */
	public abstract int getWheelCount();


	/**
	 * @return the values shown on the wheel, with the current selection as selected index
	 */
	public abstract DisplayValue getWheel(int wheel);


	/**
	 * @return the index picked on the wheel
	 */
	public abstract int getValue(int wheel);


	/**
	 * Records the index picked on the wheel.
	 */
	public abstract void setValue(int wheel, int index);


	public final int getTitle() {
		return titleId;
	}


	/**
	 * @param resId string resource of the title, 0 for none
	 */
	public final void setTitle(int resId) {
		titleId = resId;
	}


	public final String getSubtitle() {
		return subtitle;
	}


	public final void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}


	public final boolean isShowTitle() {
		return showTitle;
	}


	public final void setShowTitle(boolean show) {
		showTitle = show;
	}


	public final boolean isCancelable() {
		return cancelable;
	}


	/**
	 * @param cancelable whether a touch outside the picker closes it without a result
	 */
	public final void setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
	}


	@Override
	public final int describeContents() {
		return 0;
	}


	@Override
	public void readFromParcel(Parcel src) {
		titleId = src.readInt();
		subtitle = src.readString();
		showTitle = src.readInt() != 0;
		cancelable = src.readInt() != 0;
	}


	@Override
	public void writeToParcel(Parcel dst, int flags) {
		dst.writeInt(titleId);
		dst.writeString(subtitle);
		dst.writeInt(showTitle ? 1 : 0);
		dst.writeInt(cancelable ? 1 : 0);
	}

}
