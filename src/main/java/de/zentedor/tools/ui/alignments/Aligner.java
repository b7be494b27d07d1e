package de.zentedor.tools.ui.alignments;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import app.util.AndroidUtil;
import app.util.FeatureUtil;

/**
 * Asks again for the permission a screen was opened with when it is missing (taken back since).
 */
public final class Aligner {

	private static final int requestCode = 0x7e58;

	private Aligner() {
	}

	public static final void align(final Context context, final FeatureUtil.PermissionType permission) {
		final Activity activity = AndroidUtil.asActivity(context);
		if (permission != null && activity != null && activity.checkSelfPermission(permission.getPermission()) != PackageManager.PERMISSION_GRANTED)
			activity.requestPermissions(new String[] { permission.getPermission() }, requestCode);
	}
}
