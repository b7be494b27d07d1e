package base.app.core.text;

import android.content.Context;

import c.a.core.util.RowData;
import c.a.core.util.RowStyle;

import java.io.InputStream;

/**
 * A row of a stored list: its key in the store, the title it shows and a subline. A row is its
 * own marker, so a list of entries feeds a MarkerListAdapter&lt;Entry&lt;K&gt;&gt; as it is.
 */
public final class Entry<K> implements RowData<Entry<K>> {

	private final K key;
	private final String title;
	private final String subline;

	public Entry(final K key, final String title, final String subline) {
		this.key = key;
		this.title = title;
		this.subline = subline;
	}

	public final K getKey() {
		return key;
	}

	@Override
	public RowStyle getStyle(final Context context) {
		return new RowStyle(context);
	}

	@Override
	public final String getTitle() {
		return title;
	}

	@Override
	public final String getSubline() {
		return subline;
	}

	@Override
	public final boolean hasArrow() {
		return true;
	}

	@Override
	public final int getImageRes() {
		return 0;
	}

	@Override
	public final InputStream getImageStream(final Context context) {
		return null;
	}

	@Override
	public final boolean isAsync() {
		return false;
	}
}
