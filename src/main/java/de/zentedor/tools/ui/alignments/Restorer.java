package de.zentedor.tools.ui.alignments;

import android.content.pm.PackageManager;

import app.base.core.util.permission.PermissionCallback;
import app.util.FeatureUtil;

import de.zentedor.tools.ui.CsSubpageActivity;

import java.util.Collections;

/**
 * Gives a page back the permission of its mode when it opens without it (restored after the
 * permission was taken back): granted, the page opens anew; refused, its host closes.
 */
public final class Restorer {

	private static final int requestCode = 0x7e57;

	private Restorer() {
	}

	public static final void apply(final CsSubpageActivity<?> host, final FeatureUtil.PermissionType mode) {
		if (host.checkSelfPermission(mode.getPermission()) == PackageManager.PERMISSION_GRANTED)
			return;
		host.requestPermissions(requestCode, new PermissionCallback() {
			@Override
			public void onPermissionResult(final CsSubpageActivity<?> subpageHost, final int code, final String[] permissions, final int[] grantResults, final boolean shouldRetry, final boolean startAgain) {
				if (shouldRetry)
					return;
				if (FeatureUtil.handlePermissionResult(subpageHost, permissions, grantResults))
					subpageHost.recreate();
				else
					subpageHost.finish();
			}
		}, Collections.singletonList(mode));
	}
}
