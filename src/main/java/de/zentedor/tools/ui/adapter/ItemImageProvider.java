package de.zentedor.tools.ui.adapter;

import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.io.InputStream;

/**
 * Styles the rows of a MarkerListAdapter in place of the rows' own style.
 */
public interface ItemImageProvider<T> {

	/**
	 * Background colour of the row; 0 keeps the row style's colour.
	 */
	int getBackgroundColor(ArrayAdapter<?> adapter, Object item, int position);

	/**
	 * Colour of the row's title and subline.
	 */
	int getTextColor(ArrayAdapter<?> adapter, Object item, int position);

	/**
	 * A Typeface style for the row's texts.
	 */
	int getTextStyle(ArrayAdapter<?> adapter, Object item, int position);

	/**
	 * The arrow image of the row; 0 hides the arrow.
	 */
	int getIconResId(ArrayAdapter<?> adapter, T item, int position);

	/**
	 * Shows the row's image stream in the view; false leaves it to the adapter.
	 */
	boolean loadImageFromStream(ArrayAdapter<?> adapter, ImageView view, InputStream stream, T item, int position);

	/**
	 * Shows the row's image resource in the view; false leaves it to the adapter.
	 */
	boolean loadImageResource(ArrayAdapter<?> adapter, ImageView view, int resId, boolean async, T item, int position);
}
