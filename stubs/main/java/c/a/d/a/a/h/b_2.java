/*
 * Stand-in for the android-wheel widget library (not served by the Maven registry): its
 * AbstractWheelTextAdapter, under the minified names the app calls.
 */
package c.a.d.a.a.h;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Adapter that shows each wheel item as a text in an item layout.
 */
public abstract class b_2 {

	/**
	 * The context the item views are made with.
	 */
	protected final Context d_3;

	private final int itemResourceId;
	private final int itemTextResourceId;
	private int textSize = 24;
	private int textColor = 0xFF101010;
	private final DataSetObservable observers = new DataSetObservable();

	/**
	 * @param context the context
	 * @param itemResource layout of one item
	 * @param itemTextResource id of the TextView inside the item layout, 0 if the layout is the TextView
	 */
	protected b_2(Context context, int itemResource, int itemTextResource) {
		d_3 = context;
		itemResourceId = itemResource;
		itemTextResourceId = itemTextResource;
	}

	/**
	 * @return the number of items
	 */
	public abstract int a();

	/**
	 * @return the text of the item at index
	 */
	protected abstract CharSequence a(int index);

	/**
	 * @return the view of the item at index, or null for an index outside the items
	 */
	public View a(int index, View convertView, ViewGroup parent) {
		if (index < 0 || index >= a()) {
			return null;
		}
		View view = convertView != null ? convertView
				: LayoutInflater.from(d_3).inflate(itemResourceId, parent, false);
		TextView text = (TextView) (itemTextResourceId != 0 ? view.findViewById(itemTextResourceId) : view);
		text.setText(a(index));
		return view;
	}

	/**
	 * @return the id of the TextView inside the item layout
	 */
	public int b() {
		return itemTextResourceId;
	}

	/**
	 * @param size the item text size in pixels
	 */
	public void b(int size) {
		textSize = size;
	}

	/**
	 * @return the item text colour
	 */
	public int c() {
		return textColor;
	}

	/**
	 * @return the item text size in pixels
	 */
	public int d() {
		return textSize;
	}

	public void registerDataSetObserver(DataSetObserver observer) {
		observers.registerObserver(observer);
	}

	public void unregisterDataSetObserver(DataSetObserver observer) {
		observers.unregisterObserver(observer);
	}

	/**
	 * Tells the wheels showing this adapter that the items changed.
	 */
	public void notifyDataChanged() {
		observers.notifyChanged();
	}

}
