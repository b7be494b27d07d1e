package de.zentedor.tools.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.util.ArgumentBundle;
import app.util.FeatureUtil;
import de.zentedor.tools.ui.result.ResultData;

/**
 * Asks the user for a runtime permission on the way to a screen: granted, the screen opens and its
 * result goes to the caller under the caller's request code; refused, the caller gets a cancelled
 * result.
 */
public final class PermissionDialog extends Activity
{
	private static final String permissionKey = "cs:permission";
	private static final String targetKey = "cs:target";

	public static final class Builder
	{
		private FeatureUtil.PermissionType permission = null;
		private ArgumentBundle target = null;

		public final Builder setPermission(FeatureUtil.PermissionType permission)
		{
			this.permission = permission;
			return this;
		}

		/**
		 * The launch of the screen to open once the permission is granted; without one the caller
		 * gets RESULT_OK.
		 */
		public final Builder setExtras(ArgumentBundle target)
		{
			this.target = target;
			return this;
		}

		/**
		 * @param carried values handed back with the screen's result ({@link ResultExtras})
		 */
		public final void show(Activity activity, int requestCode, ResultData carried)
		{
			if (target != null)
				ResultExtras.attach(target, carried);
			final ArgumentBundle intent = new ArgumentBundle(activity, PermissionDialog.class)
				.put(permissionKey, permission.getPermission())
				.put(targetKey, target);
			CsActivity.launchForResult(activity, requestCode, intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null)
			return;
		final String permission = getIntent().getStringExtra(permissionKey);
		if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED)
			openTarget();
		else
			requestPermissions(new String[] { permission }, 1);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		if (FeatureUtil.handlePermissionResult(this, permissions, grantResults))
		{
			openTarget();
		}
		else
		{
			setResult(RESULT_CANCELED);
			finish();
		}
	}

	private final void openTarget()
	{
		final Intent target = getIntent().getParcelableExtra(targetKey);
		if (target == null)
		{
			setResult(RESULT_OK);
			finish();
			return;
		}
		target.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
		startActivity(target);
		finish();
	}
}
