/*
 * A status pairing an id with display text, where missing text is replaced by the cs_symbol_hypen
 * string.
 */
package app.qr.pages.flush;

import android.content.Context;

import app.resources.StringIds;
import app.text.Strings;

public final class TextStatus extends StatusBase {
	private final int statusId;
	private final String text;

	private TextStatus(int statusId, String text) {
		super();
		this.statusId = statusId;
		this.text = text;
	}

	public static final TextStatus fromResource(int statusId,
			Context context, int resId) {
		// A string resource that cannot be read gives the null default here, which fromText then
		// replaces with the cs_symbol_hypen string.
		return fromText(statusId, context,
				Strings.stringResourceWithDefault(context, resId, null));
	}

	public static final TextStatus fromText(int statusId,
			Context context, String text) {
		return new TextStatus(statusId,
				((text != null) ? text : Strings.stringOrEmpty(
						context, StringIds.cs_symbol_hypen)));
	}

	public final int getStatusId() {
		return statusId;
	}

	public final String getText() {
		return text;
	}

}
