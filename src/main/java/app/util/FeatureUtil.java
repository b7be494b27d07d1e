/*
 * Answers device and permission questions for a Context. Both private checks test the context
 * first, so every public method returns false for a null context instead of throwing. The compound
 * checks build on each other: camera readiness needs the camera feature and the camera permission,
 * and flash readiness adds the flash feature on top. handlePermissionResult decides only from the
 * grant codes it is given.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * What the device offers (hardware features) and what the app may use (granted permissions).
 */
public final class FeatureUtil
{
	/**
	 * Runtime permissions the app asks for.
	 */
	public static enum PermissionType
	{
		/**
		 * Each constant carries the manifest permission string that getPermission returns when the
		 * permission is requested.
		 */
		permissionAccessFineLocation(Manifest.permission.ACCESS_FINE_LOCATION),
		permissionAccessCoarseLocation(Manifest.permission.ACCESS_COARSE_LOCATION),
		permissionCamera(Manifest.permission.CAMERA);

		private final String permission;

		private PermissionType(String permission)
		{
			this.permission = permission;
		}

		public final String getPermission()
		{
			return permission;
		}
	}

	private FeatureUtil()
	{
	}

	private static final boolean hasFeature(Context context, String feature)
	{
		return (context != null) && context.getPackageManager().hasSystemFeature(feature);
	}

	private static final boolean isGranted(Context context, String permission)
	{
		// Checking with this process's own pid and uid asks whether the app itself holds the
		// permission.
		return (context != null) && (context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid()) == PackageManager.PERMISSION_GRANTED);
	}

	public static final boolean hasWifiFeature(Context context)
	{
		return hasFeature(context, PackageManager.FEATURE_WIFI);
	}

	public static final boolean hasLocationFeature(Context context)
	{
		return hasFeature(context, PackageManager.FEATURE_LOCATION);
	}

	public static final boolean hasFineLocationPermission(Context context)
	{
		return isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION);
	}

	public static final boolean hasCoarseLocationPermission(Context context)
	{
		return isGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION);
	}

	/**
	 * Scanning with Wi-Fi off needs API 18 and a location permission.
	 */
	public static final boolean canUseScanAlwaysAvailable(Context context)
	{
		// Either location permission is enough; below API 18 the result is false whatever has been
		// granted.
		return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
			&& (hasFineLocationPermission(context) || hasCoarseLocationPermission(context));
	}

	public static final boolean isCameraReady(Context context)
	{
		return hasFeature(context, PackageManager.FEATURE_CAMERA_ANY) && isGranted(context, Manifest.permission.CAMERA);
	}

	public static final boolean isFlashReady(Context context)
	{
		// The camera check comes first, so a device with a flash still gives false while the
		// camera permission is missing.
		return isCameraReady(context) && hasFeature(context, PackageManager.FEATURE_CAMERA_FLASH);
	}

	/**
	 * @return true when every asked permission was granted (an empty answer, a cancelled request,
	 *         counts as refused)
	 */
	public static final boolean handlePermissionResult(Activity host, String[] permissions, int[] grantResults)
	{
		if ((grantResults == null) || (grantResults.length == 0))
			return false;
		// A single refused entry decides the result: for {GRANTED, DENIED} the loop returns false
		// at the second entry.
		for (int result : grantResults)
		{
			if (result != PackageManager.PERMISSION_GRANTED)
				return false;
		}
		return true;
	}
}
