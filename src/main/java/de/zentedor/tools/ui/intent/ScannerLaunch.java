package de.zentedor.tools.ui.intent;

import android.content.Context;

import app.util.ArgumentBundle;

import de.zentedor.tools.ui.CsViewUtils;
import de.zentedor.tools.ui.launcher.ScannerLauncher;

/**
 * Opens a scanner page once the permission of its mode is granted; the page's result goes to the
 * caller of start.
 */
public final class ScannerLaunch extends ScannerLauncher {

	private ArgumentBundle args = null;

	/**
	 * The launch of the scanner page.
	 */
	public final void setArgs(final ArgumentBundle args) {
		this.args = args;
	}

	@Override
	protected final ArgumentBundle getTarget() {
		return args;
	}

	/**
	 * Opens the page without waiting for its result.
	 */
	public final void launch(final Context context) {
		show(CsViewUtils.getActivity(context), -1);
	}
}
