/*
 * The three flushing modes, automatic and manual cold or warm, each tied to the string resource id
 * that labels it.
 */
package app.qr.pages.flush;

import app.resources.StringIds;

public enum FlushMode {
	fmAuto(StringIds.autoSpuelen),
	fmManualCold(StringIds.ManualFlushingCold),
	fmManualWarm(StringIds.ManualFlushingWarm);

	private final int resId;

	private FlushMode(int resId) {
		this.resId = resId;
	}

	public final int getResId() {
		return resId;
	}
}
