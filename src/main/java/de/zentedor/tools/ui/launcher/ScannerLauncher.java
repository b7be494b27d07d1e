package de.zentedor.tools.ui.launcher;

import android.app.Activity;

import app.util.ArgumentBundle;
import app.util.FeatureUtil;
import app.util.ResourceRef;

import de.zentedor.tools.ui.PermissionDialog;

/**
 * Asks for the permission a scanner needs (its mode) on the way to it. Granted, the caller gets
 * RESULT_OK; refused, a cancelled result.
 */
public class ScannerLauncher {

	private FeatureUtil.PermissionType mode = null;

	public final void setMode(final FeatureUtil.PermissionType mode) {
		this.mode = mode;
	}

	/**
	 * The launch of the screen to open once the permission is granted; null for none.
	 */
	protected ArgumentBundle getTarget() {
		return null;
	}

	protected final void show(final Activity activity, final int requestCode) {
		new PermissionDialog.Builder().setPermission(mode).setExtras(getTarget()).show(activity, requestCode, null);
	}

	/**
	 * The result arrives under request.
	 */
	public final void start(final Activity activity, final ResourceRef request) {
		show(activity, request.resolve(activity));
	}
}
