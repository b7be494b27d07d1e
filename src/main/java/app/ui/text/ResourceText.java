/*
 * Holds an int that is either given directly or looked up from a resource id through resolveInt
 * with a Context. The lookup happens once, on the first getText call. Parceling stores a mode flag
 * and one int, which is the id in resource mode and the value otherwise, so reading restores the
 * same mode. The static read and write helpers let owners parcel it directly.
 */
package app.ui.text;

import static app.util.ParcelHelper.readBoolean;
import static app.util.ParcelHelper.readInt;
import static app.util.ParcelHelper.readParcelable;
import static app.util.ParcelHelper.writeBoolean;
import static app.util.ParcelHelper.writeInt;
import static app.util.ParcelHelper.writeParcelable;
import static de.zentedor.tools.ui.CsViewUtils.resolveInt;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.util.parcel.ParcelableItem;

public final class ResourceText implements ParcelableItem {
	
	public final static Parcelable.Creator<ResourceText> CREATOR = new ParcelableItem.ItemCreator<ResourceText>() {
		@Override
		protected final ResourceText create() {
			return new ResourceText();
		}
		@Override
		public final ResourceText[] newArray(int size) {
			return new ResourceText[size];
		}
	};

	
	/**
	 * Stays 0 until resolved, or when neither a value nor an id was ever given.
	 */
	private int resolvedValue = 0;
	private int resourceId = 0;
	private boolean useResource = false;
	private boolean resolved = false;
	
	
	public final static ResourceText read(Parcel src) {
		return readParcelable(src, ResourceText.class);
	}
	
	
	public final static void write(Parcel dst, ResourceText res) {
		writeParcelable(dst, res);
	}
	
	
	public final void setResourceId(int id) {
		resourceId = id;
		useResource = true;
		// Clearing the value and the flag makes the next getText look up the new id.
		resolvedValue = 0;
		resolved = false;
	}
	
	
	// the resource is resolved once, on first access
	public final int getText(Context context) {
		// In direct mode this branch has no effect, since resolvedValue already holds the value.
		if (!resolved) {
			resolved = true;
			if (useResource)
				resolvedValue = resolveInt(context, resourceId);
		}
		return resolvedValue;
	}
	
	
	@Override
	public final int describeContents() {
		return 0;
	}

	
	@Override
	public final void readFromParcel(Parcel src) {
		useResource = readBoolean(src);
		// One int is read in either mode; the flag read just before decides whether it is an id to
		// resolve later or the final value.
		final int value = readInt(src); 
		if (useResource) 
			resourceId = value; 
		else 
			resolvedValue = value;
		// Forces a fresh lookup in resource mode after unparceling.
		resolved = false;
	}
	
	
	@Override
	public final void writeToParcel(Parcel dst, int flags) {
		writeBoolean(dst, useResource);
		writeInt(dst, useResource ? resourceId : resolvedValue);
	}

	
}
