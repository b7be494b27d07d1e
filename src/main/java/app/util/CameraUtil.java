/*
 * Static helpers for device capability checks and the older android.hardware.Camera API. Feature
 * checks go through hasSystemFeature, which asks the PackageManager and logs the outcome. Flash
 * and focus changes share one pattern: pick the first preferred mode the camera supports, write it
 * into the Parameters when it differs from the current mode, and log the outcome as succeeded,
 * already set or failed. setTorch then sends changed parameters back to the camera and restarts
 * the preview. setDisplayOrientation turns display rotation and sensor orientation into one
 * display angle.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.view.Surface;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

import app.text.ArrayUtils;
import app.text.Strings;
import de.zentedor.tools.ui.CsViewUtils;

import java.util.Collection;
import java.util.List;

/**
 * Helpers for system features, supported ABIs and camera settings.
 */
public final class CameraUtil {

    private static final String tag = CameraUtil.class.getSimpleName();

    /**
     * Returns the device ABI list, or null when none is reported. From API 21 it uses
     * Build.SUPPORTED_ABIS; below that it returns a one-element array built from Build.CPU_ABI.
     */
    public static final String[] getSupportedAbis() {

        if (Build.VERSION.SDK_INT >= 21) {
            final String[] abis = Build.SUPPORTED_ABIS;
            // A null or empty array at API 21 and above returns null, so callers never receive an
            // empty array from this branch.
            if(abis != null && abis.length != 0) {
                // Supported ABIs ...
                if(AppLog.enabled) {
                    AppLog.logDebug(CameraUtil.class, "Supported ABIs: " + abis.length);
                    for (int i = 0; i < abis.length; i++) {
                        final String abi = abis[i];
                        AppLog.logDebug(CameraUtil.class, "Supported ABI (" + i + "): " + abi);
                    }
                }
                return abis;
            } else {
                if (AppLog.enabled) {
                    AppLog.logDebug(CameraUtil.class, "Supported ABIs: none");
                }
                return null;
            }
        }
        final String abi = Build.CPU_ABI;

        if(AppLog.enabled)
            AppLog.logDebug(CameraUtil.class, "abi: " + abi);

        // An empty or missing CPU_ABI also maps to null.
        if(Strings.isEmpty(abi)) {
            return null;
        } else {
            return new String[]{abi};
        }
    }

    /**
     * True if the os name is "qnx".
     */
    public static final boolean isQnx() {

        return Strings.equalsIgnoreCase(System.getProperty("os.name"), "qnx");
    }

    /**
     * True if the bluetooth feature is available.
     */
    public static final boolean hasBluetooth(final Context context) {

        return hasSystemFeature(context, PackageManager.FEATURE_BLUETOOTH);
    }

    /**
     * True if the bluetooth low energy feature is available.
     */
    public static final boolean hasBluetoothLe(final Context context) {

        final int sdk = Build.VERSION.SDK_INT;
        // FEATURE_BLUETOOTH_LE exists only from API 18 (JELLY_BEAN_MR2), so older devices return
        // false without any query.
        if(sdk >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return hasSystemFeature(context, PackageManager.FEATURE_BLUETOOTH_LE);
        } else {
            return false;
        }
    }

    public static final boolean hasCamera(final Context context) {

        return hasSystemFeature(context, PackageManager.FEATURE_CAMERA);
    }

    public static final boolean hasAutofocus(final Context context) {

        return hasSystemFeature(context, PackageManager.FEATURE_CAMERA_AUTOFOCUS);
    }

    public static final boolean hasFlash(final Context context) {

        return hasSystemFeature(context, PackageManager.FEATURE_CAMERA_FLASH);
    }

    public static final boolean hasLocation(final Context context) {

        return hasSystemFeature(context, PackageManager.FEATURE_LOCATION);
    }

    public static final boolean hasWifi(final Context context) {

        return hasSystemFeature(context, PackageManager.FEATURE_WIFI);
    }

    public static final boolean isTorchOff(final Context context, final Camera camera) {

        final boolean result;

        // Without a context, a camera or flash readiness the result is false, and the log line
        // then reads "Torch is on".
        if(context != null && camera != null && FeatureUtil.isFlashReady(context)) {
            // Compares the current flash mode with the literal "off"; any other mode, including
            // torch, counts as not off.
            result = Strings.equalsNullSafe(camera.getParameters().getFlashMode(), "off");
        } else {
            result = false;
        }
        AppLog.logInfo(tag, "Torch is "+ (!result? "on" : "off"));
        return result;
    }

    private static final boolean hasSystemFeature(final Context context, final String feature) {

        // A null feature returns false without logging.
        if(feature != null) {
            boolean has;

            PackageManager packMan;

            packMan = AndroidUtil.getPackageManager(context);
            if(packMan != null) {
                has = packMan.hasSystemFeature(feature);
            } else {
                // Without a PackageManager the answer falls back to whether a context exists. A
                // null context gives false, but a non-null context whose PackageManager is null
                // counts as having the feature.
                has = AndroidUtil.hasContext(context);
            }

            final String f = "SystemFeature " +feature+ " " +(has? "is" : "is not")+ " available";

            // Missing features are logged at error level and present ones at info level.
            if (has) {
                AppLog.logInfo(tag, f);
            } else {
                AppLog.logError(tag, f);
            }

            return has;
        } else {
            return false;
        }
    }

    /**
     * Returns true only when the focus mode was actually changed in param, which is not applied to
     * a camera here. With on, auto is preferred over macro; with off, only fixed is tried. For
     * example, with supported modes [auto, macro] and current mode macro, on=true writes auto and
     * returns true. With current mode auto it returns false and is logged as already set.
     */
    public static final boolean applyAutofocus(final Context context, final android.hardware.Camera.Parameters param, final boolean on) {

        final boolean succeeded;
        final boolean setted;
        final String currentMode;
        final List<String> supportedModes;
        final String mode;

        if(hasAutofocus(context) && FeatureUtil.isCameraReady(context) && param != null) {
            currentMode = param.getFocusMode();
            supportedModes = param.getSupportedFocusModes();

            if(on) {
                mode = pickSupportedValue(supportedModes, Camera.Parameters.FOCUS_MODE_AUTO, Camera.Parameters.FOCUS_MODE_MACRO);
            } else {
                mode = pickSupportedValue(supportedModes, Camera.Parameters.FOCUS_MODE_FIXED);
            }

            if(mode != null && !Strings.equalsNullSafe(currentMode, mode)) {
                param.setFocusMode(mode);
                // After a change setted stays false; logSettingResult still reports success
                // because succeeded is checked first.
                setted = false;
                succeeded = true;
            } else {
                succeeded = false;
                // A null mode means none of the preferred modes is supported, so the attempt is
                // logged as failed.
                setted = mode != null;
            }
        } else {
            succeeded = setted = false;
        }

        logSettingResult("setCameraAutofocus", on, succeeded, setted);
        return succeeded;
    }

    /**
     * Sets the camera display orientation from the display rotation and the camera info.
     *
     * @param activity Activity
     * @param cam Camera
     * @return True if the orientation was set.
     * @see Camera#setDisplayOrientation(int)
     * @see android.hardware.Camera.CameraInfo#orientation
     */
    public static final boolean setDisplayOrientation(final Activity activity, final android.hardware.Camera cam) {

        final boolean applied;
        int cameraOrientation;
        final int rotation;
        final int normalRotationOrientation;
        final int normalOrientation;

        if(activity != null) {
            rotation = CsViewUtils.getDisplayRotation(activity);

            // Maps the Surface rotation constant to degrees; any unexpected value counts as 0.
            switch(rotation) {
                case Surface.ROTATION_90: normalRotationOrientation = 90; break;
                case Surface.ROTATION_180: normalRotationOrientation = 180; break;
                case Surface.ROTATION_270: normalRotationOrientation = 270; break;
                case Surface.ROTATION_0:
                default: {
                    normalRotationOrientation = 0;
                    break;
                }
            }

            // here we must use API-version 9 or newer!
            if(Build.VERSION.SDK_INT > 8) {
                android.hardware.Camera.CameraInfo info;

                info = new android.hardware.Camera.CameraInfo();
                // Fills info for camera id CAMERA_FACING_BACK, and the facing reported there
                // chooses which formula is used below.
                android.hardware.Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, info);
                if(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    AppLog.logInfo(tag, "Front-Camera");
                    normalOrientation = info.orientation + normalRotationOrientation;
                    // Front camera example: sensor 270 and rotation 90 give 360, then 360 - 0 =
                    // 360, and the final modulo yields 0.
                    cameraOrientation = 360 - (normalOrientation % 360);
                } else {
                    AppLog.logInfo(tag, "Back-Camera");
                    cameraOrientation = info.orientation - normalRotationOrientation;
                    // Back camera example: sensor 90 and rotation 270 give -180, and adding 360
                    // makes it 180. The addition keeps the value non-negative before the final
                    // modulo.
                    cameraOrientation += 360;
                }
            } else {
                // ... following old api
                cameraOrientation = 0 - normalRotationOrientation;
                cameraOrientation += 360;
            }
            // When the sensor orientation is a multiple of 90, this yields 0, 90, 180 or 270, the
            // only angles setCameraOrientation accepts.
            final int displayOrientation = cameraOrientation % 360;
            AppLog.logInfo(tag, "Cam-Orientation: " + displayOrientation);
            // cam may be null here; setCameraOrientation then returns false and logs a failure.
            applied = setCameraOrientation(activity, cam, displayOrientation);
        } else {
            applied = false;
        }
        return applied;
    }

    /**
     * Sets or clears the keep-screen-on flag of the activity window.
     *
     * @return True if the activity has a window.
     */
    public static final boolean setKeepScreenOn(final Activity activity, final boolean keepOn) {

        final Window window;

        // activity must be non-null, because getWindow is called on it without a check.
        window = activity.getWindow();
        if(window != null) {
            if(keepOn) {
                window.addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                window.clearFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets the display orientation of the camera.
     * Only 0, 90, 180 and 270 degrees are accepted.
     *
     * @see Camera#setDisplayOrientation(int)
     */
    public static final boolean setCameraOrientation(final Context context, final android.hardware.Camera camera, final int orientation) {

        final boolean succeeded;

        // Any other angle, such as 45, or a null camera is logged as failed and never reaches the
        // camera.
        if(camera != null && ArrayUtils.indexOfInt(new int[]{0, 90, 180, 270}, orientation) >= 0) {
            camera.setDisplayOrientation(orientation);
            succeeded = true;
        } else {
            succeeded = false;
        }

        final String f = "setCameraOrientation to " +orientation+ " " +(succeeded? "succeeded" : "failed");

        if (succeeded) {
            AppLog.logInfo(tag, f);
        } else {
            AppLog.logError(tag, f);
        }
        return succeeded;
    }

    /**
     * Changes the flash mode in the camera's Parameters. Only when applyFlashMode reports a change
     * are the parameters written back and the preview started. A mode that already matches returns
     * false and nothing is sent to the camera.
     */
    public static final boolean setTorch(final Context context, final android.hardware.Camera camera, final boolean on) {

        final boolean setted;
        Camera.Parameters params;

        if(camera != null) {
            params = camera.getParameters();
            setted = applyFlashMode(context, params, on);

            if(setted) {
                camera.setParameters(params);
                camera.startPreview();
            }
        } else {
            setted = false;
        }

        return setted;
    }

    /**
     * With on, torch is preferred over on; with off, only off is tried. For example, with
     * supported modes [off, torch] and current mode off, on=true writes torch and returns true.
     * With current mode torch it returns false and is logged as already set.
     */
    public static final boolean applyFlashMode(final Context context, final Camera.Parameters param, final boolean on) {

        final boolean succeeded;
        final boolean setted;
        final String currentMode;
        final List<String> supportedModes;
        final String mode;

        if(hasFlash(context) && FeatureUtil.isFlashReady(context) && param != null) {
            currentMode = param.getFlashMode();
            supportedModes = param.getSupportedFlashModes();

            if(on) {
                mode = pickSupportedValue(supportedModes, Camera.Parameters.FLASH_MODE_TORCH, Camera.Parameters.FLASH_MODE_ON);
            } else {
                mode = pickSupportedValue(supportedModes, Camera.Parameters.FLASH_MODE_OFF);
            }

            if(!Strings.equalsNullSafe(currentMode, mode)) {
                param.setFlashMode(mode);
                setted = false;
                succeeded = true;
            } else {
                succeeded = false;
                setted = true;
            }
        } else {
            succeeded = setted = false;
        }

        logSettingResult("setTorch", on, succeeded, setted);
        return succeeded;
    }

    /**
     * Builds messages such as "setTorch on already setted". It logs at error level only when the
     * call neither succeeded nor found the mode already set.
     */
    private static final void logSettingResult(final String method, final boolean on, final boolean succeeded, final boolean setted) {

        final String f = method + " " + (on ? "on" : "off") + " " + (succeeded ? "succeeded" : (setted ? "already setted" : "failed"));
        if (!succeeded && !setted) {
            AppLog.logError(tag, f);
        } else {
            AppLog.logInfo(tag, f);
        }
    }

    /**
     * Pick settable value.
     *
     * @param collection Supported values.
     * @param settings Settable values.
     * @return The settable value or "null", if none of the settable values are supported.
     */
    private static final String pickSupportedValue(final Collection<String> collection, final String... settings) {

        // Returns the first entry of settings, in the given order, that the collection contains.
        // For example, supported [on, off] with settings (torch, on) gives on. A null collection
        // yields null.
        String setting = null;

        AppLog.logInfo(tag, "Supported values: "+ collection);
        for(final String s : settings) {
            if(collection != null && collection.contains(s)) {
                // ... setting in list supported
                setting = s;
                break;
            }
        }
        AppLog.logInfo(tag, "Settable value: "+ setting);
        return setting;
    }
}
