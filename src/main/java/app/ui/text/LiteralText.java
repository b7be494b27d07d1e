/*
 * A text part holding either a literal string or a string resource id. The resource is resolved
 * against a Context on the first getText call and the result is kept. transform is applied once to
 * the resolved text, and subclasses override it to change the result. The setters switch mode and
 * reset the flags, so the next getText resolves or transforms again. Parceling keeps only what
 * each mode needs.
 */
package app.ui.text;

import static app.text.Strings.stringResourceWithDefault;
import static app.util.ParcelHelper.readBoolean;
import static app.util.ParcelHelper.readInt;
import static app.util.ParcelHelper.readString;
import static app.util.ParcelHelper.writeBoolean;
import static app.util.ParcelHelper.writeInt;
import static app.util.ParcelHelper.writeString;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.util.parcel.ParcelableItem;

public class LiteralText extends TextSource {

	/**
	 * Supplies empty instances and arrays to ParcelableItem.ItemCreator.
	 */
	public final static Parcelable.Creator<LiteralText> CREATOR = new ParcelableItem.ItemCreator<LiteralText>() {
		@Override
		protected final LiteralText create() {
			return new LiteralText();
		}
		@Override
		public final LiteralText[] newArray(int size) {
			return new LiteralText[size];
		}
	};

	
	private String text = null;
	private int resourceId = 0;
	private boolean useResource = false;
	/**
	 * resolved guards the resource lookup; transformed guards transform so it does not run twice
	 * on the same text.
	 */
	private boolean resolved = false;
	private boolean transformed = false;
	

	public final LiteralText setText(String text) {
		this.text = text; 
		// resolved is left as is, because with useResource false the lookup branch does nothing.
		useResource = false; 
		resourceId = 0; 
		transformed = false; 
		return this; 
	}
	

	public final LiteralText setResourceId(int id) {
		resourceId = id; 
		useResource = true; 
		resolved = false;
		text = null; 
		transformed = false; 
		return this; 
	}
	

	public final LiteralText setChar(char item) {
		setText("" + item);
		return this;
	}
	
	
	@Override
	public final String getText(Context context) {
		if (!resolved) {
			resolved = true;
			// Passes null as the default for the lookup, so getText may return null text.
			if (useResource)
				text = stringResourceWithDefault(context, resourceId, null);
		}
		if (!transformed) {
			// Runs after resolution so transform sees the resource text. The result replaces text,
			// so later calls return it unchanged.
			text = transform(text);
			transformed = true;
		}
		return text;
	}
	
	
	protected String transform(String text) {
		return text;
	}
	
	
	@Override
	public final void readFromParcel(Parcel src) {
		useResource = readBoolean(src);
		if (useResource) {
			resourceId = readInt(src);
			transformed = false;
		} else {
			// transformed travels with the text so that an already transformed string is not
			// transformed again after unparceling. In resource mode only the id is stored, and
			// transform runs after a fresh lookup.
			text = readString(src);
			transformed = readBoolean(src);
		}
		resolved = false;
	}
	
	
	@Override
	public final void writeToParcel(Parcel dst, int flags) {
		writeBoolean(dst, useResource);
		if (useResource) {
			writeInt(dst, resourceId);
		} else {
			writeString(dst, text);
			writeBoolean(dst, transformed);
		}
	}
	
	
}
