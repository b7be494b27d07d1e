/*
 * Caches, once per process, whether the BriteRex feature is visible, read from an integer
 * visibility resource that defaults to GONE. The first getInstance call fixes the value, and later
 * calls return the same instance whatever context they pass.
 */
package app.qr.pages;

import android.content.Context;
import android.view.View;

import app.resources.IntegerRes;
import app.util.AndroidUtil;

public final class BriteRexConfig {

	private static BriteRexConfig instance;

	public static final BriteRexConfig getInstance(Context context) {
		if (instance == null) {
			instance = new BriteRexConfig(context);
		}
		return instance;
	}

	private final boolean visible;

	private BriteRexConfig(Context context) {
		super();
		this.visible = AndroidUtil.getVisibilityResource(
				context, IntegerRes.config_syr_int_briterex_visibility, View.GONE
				) == View.VISIBLE;
	}

	public final boolean isVisible() {
		return visible;
	}

}
