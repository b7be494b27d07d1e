package app.ui.text;

import static app.text.Strings.nullToEmpty;
import static app.util.ParcelHelper.readNullableParcelable;
import static app.util.ParcelHelper.readParcelable;
import static app.util.ParcelHelper.writeNullableParcelable;
import static app.util.ParcelHelper.writeParcelable;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.util.parcel.ParcelableItem;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Builds a string from an ordered list of text parts by concatenating what each part returns for a
 * Context, skipping parts that return null. The result, including a null result, is cached until a
 * part is appended or the parts are replaced. The append helpers wrap strings, characters and
 * resource ids in LiteralText parts. Parceling writes the list through TextSource, and static read
 * and write helpers let owners such as picker ranges parcel builders directly.
 */
public final class TextBuilder implements ParcelableItem {
	
	public final static Parcelable.Creator<TextBuilder> CREATOR = new ParcelableItem.ItemCreator<TextBuilder>() {
		@Override
		protected final TextBuilder create() {
			return new TextBuilder();
		}
		@Override
		public final TextBuilder[] newArray(int size) {
			return new TextBuilder[size];
		}
	};

	
	private final ArrayList<TextSource> parts = new ArrayList<>();
	/**
	 * A null field means nothing is cached. A non-null reference holding null means the last build
	 * produced no text, and the AtomicReference keeps these two cases apart.
	 */
	private AtomicReference<String> cachedText = null;
	
	
	/* PARCELING */

	
	public final static TextBuilder read(Parcel src) {
		return readParcelable(src, TextBuilder.class);
	}
	
	
	public final static void write(Parcel dst, TextBuilder src) {
		writeParcelable(dst, src);
	}
	
	
	public final static TextBuilder readNullable(Parcel src) {
		return readNullableParcelable(src, TextBuilder.class);
	}
	
	
	public final static void writeNullable(Parcel dst, TextBuilder src) {
		writeNullableParcelable(dst, src);
	}

	
	/* CONFIGURE */

	
	private void invalidateCache() {
		// Called by append; setText and setResource reach it through their append call after
		// clearing.
		cachedText = null; 
	}
	
	
	/**
	 * True only when there are no parts; parts that yield null text still count.
	 */
	public final boolean isEmpty() {
		return parts.isEmpty();
	}

	
	public final TextBuilder append(TextSource item) {
		parts.add(item);
		invalidateCache();
		return this;
	}

	
	/**
	 * LiteralText looks the resource up lazily at build time, not here.
	 */
	public final TextBuilder appendResource(int id) {
		LiteralText text = new LiteralText();
		text.setResourceId(id);
		append(text);
		return this;
	}

	
	public final TextBuilder appendText(String value) {
		LiteralText text = new LiteralText();
		text.setText(value);
		return append(text);
	}

	
	public final TextBuilder appendChar(char item) {
		LiteralText text = new LiteralText();
		text.setChar(item);
		append(text);
		return this;
	}
	
	
	public final TextBuilder appendNewline() {
		appendChar('\n');
		return this;
	}
	
	
	public final TextBuilder appendSpace() {
		appendChar(' ');
		return this;
	}
	
	
	public final void setResource(int id) {
		// Clearing before appending replaces the whole text with a single part.
		parts.clear();
		appendResource(id);
	}

	
	public final void setText(String value) {
		parts.clear();
		appendText(value);
	}

	
	/* BUILD */

	
	public final String getText(Context context) {
		// Unlike build, getText never returns null, because the result goes through nullToEmpty.
		String value = build(context);
		return nullToEmpty(value);
	}

	
	public final String build(Context context) {
		// result cached?
		final AtomicReference<String> cached = cachedText;
		// A cached result is returned without asking the parts again, so changes made inside an
		// appended part after building are not seen.
		if (cached != null) return cached.get();
		// build text from parts
		StringBuilder builder = null;
		String value;
		for (TextSource part : parts) {
			value = part.getText(context);
			// append part text if present
			if (value != null) {
				// initialize builder if needed
				if (builder == null) builder = new StringBuilder();
				// append part text to builder
				builder.append(value); 
			}
		}
		// Example: parts "a", null and "b" give "ab". No parts, or only null parts, give null,
		// while a part returning an empty string gives an empty string.
		value = builder != null ? builder.toString() : null;
		cachedText = new AtomicReference<>(value);
		return cachedText.get();
	}

	
	/* PARCELABLE */

	
	@Override
	public final int describeContents() {
		return 0;
	}

	
	@Override
	public final void readFromParcel(Parcel src) {
		TextSource.readItems(src, parts);
	}

	
	@Override
	public final void writeToParcel(Parcel dst, int flags) {
		// Writes the parts, not the cached text, so a newly created builder read from the parcel
		// rebuilds its text on first use.
		TextSource.writeItems(dst, parts);
	}

	
}
