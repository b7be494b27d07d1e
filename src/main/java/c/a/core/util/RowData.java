package c.a.core.util;

import android.content.Context;

import java.io.InputStream;

/**
 * What a row of a MarkerListAdapter shows: a title, a subline, an image and an arrow, in a style.
 * A row is its own marker, so a list of markers of type Marker holds RowData&lt;Marker&gt;.
 */
public interface RowData<Marker> {

	RowStyle getStyle(Context context);

	String getTitle();

	String getSubline();

	boolean hasArrow();

	/**
	 * Image resource, or 0 to show the image of getImageStream.
	 */
	int getImageRes();

	/**
	 * Image data, or null for none.
	 */
	InputStream getImageStream(Context context);

	/**
	 * True when the image resource is to be read as a stream rather than set as a resource.
	 */
	boolean isAsync();
}
