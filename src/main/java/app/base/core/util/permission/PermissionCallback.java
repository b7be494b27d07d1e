package app.base.core.util.permission;

import de.zentedor.tools.ui.CsSubpageActivity;

/**
 * Receives the answer to a permission request made through a subpage host.
 */
public interface PermissionCallback
{
	/**
	 * @param shouldRetry the request is made once more, and another answer follows
	 * @param startAgain the request was already made again for this answer
	 */
	void onPermissionResult(CsSubpageActivity<?> host, int requestCode, String[] permissions, int[] grantResults, boolean shouldRetry, boolean startAgain);
}
