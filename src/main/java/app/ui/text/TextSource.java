/*
 * Base for the parts of a TextBuilder: each subclass produces its text for a Context through
 * getText, and the static helpers parcel a list of parts through ParcelHelper.
 */
package app.ui.text;

import static app.text.Strings.nullToEmpty;
import static app.util.ParcelHelper.readList;
import static app.util.ParcelHelper.writeList;

import android.content.Context;
import android.os.Parcel;

import app.util.parcel.ParcelableItem;

import java.util.List;

public abstract class TextSource implements ParcelableItem {

	public final static void readItems(Parcel src, List<TextSource> dst) {
		readList(src, dst);
	}

	
	public final static void writeItems(Parcel dst, List<TextSource> items) {
		writeList(dst, items);
	}

	
	@Override
	public final int describeContents() {
		return 0;
	}
	
	
	public abstract String getText(Context context);
		

	/**
	 * Calls the subclass getText and passes the result through nullToEmpty.
	 */
	public final String getTrimmedText(Context context) {
		final String text = getText(context);
		return nullToEmpty(text);
	}
	
	
}
