package host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.ArrayList;

import de.zentedor.tools.zxing.ui.CsZxingCameraView;

/**
 * Stands in for the phone's camera (a device): a back camera, with a torch if asked, whose
 * picture is a QR code that zxing's encoder draws from the text given to {@link #show}. Built on
 * Robolectric's Camera shadow; registered as a shadow in robolectric.properties (with
 * {@link Display}, the screen that gives a camera view its surface).
 */
@Implements(Camera.class)
public class CameraStandIn extends ShadowCamera
{
	/**
	 * Gives a camera view its drawing surface once it is on the screen, as the phone's display does.
	 */
	@Implements(CsZxingCameraView.class)
	public static class Display extends ShadowSurfaceView
	{
		@RealObject
		private SurfaceView view;

		@Override
		@Implementation
		protected void onAttachedToWindow()
		{
			super.onAttachedToWindow();
			if (!(view instanceof CsZxingCameraView))
				return;
			final SurfaceHolder holder = getFakeSurfaceHolder();
			for (SurfaceHolder.Callback callback : new ArrayList<>(getFakeSurfaceHolder().getCallbacks()))
				callback.surfaceCreated(holder);
		}
	}

	private static CameraStandIn asking = null;
	private static boolean flash = false;

	private boolean configured = false;

	/**
	 * Puts the camera into the phone: the camera features, the camera permission granted, one back
	 * camera.
	 */
	public static void start()
	{
		install(true);
	}

	public static void install(boolean withFlash)
	{
		flash = withFlash;
		asking = null;
		final PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
		shadowOf(packages).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		shadowOf(packages).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
		shadowOf(packages).setSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS, true);
		shadowOf(packages).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, withFlash);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		final Camera.CameraInfo info = new Camera.CameraInfo();
		info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
		info.orientation = 90;
		ShadowCamera.clearCameraInfo();
		ShadowCamera.addCameraInfo(0, info);
	}

	/**
	 * The camera's settings: the default ones plus autofocus and the torch's flash modes.
	 */
	@Override
	@Implementation
	protected Camera.Parameters getParameters()
	{
		final Camera.Parameters parameters = super.getParameters();
		if (!configured)
		{
			configured = true;
			final ShadowParameters shadow = Shadow.extract(parameters);
			shadow.setSupportedFocusModes(Camera.Parameters.FOCUS_MODE_AUTO, Camera.Parameters.FOCUS_MODE_FIXED);
			if (flash)
			{
				shadow.setSupportedFlashModes(Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_TORCH);
				parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
			}
		}
		return parameters;
	}

	@Override
	@Implementation
	protected void setOneShotPreviewCallback(Camera.PreviewCallback callback)
	{
		super.setOneShotPreviewCallback(callback);
		asking = (callback == null) ? null : this;
	}

	@Override
	@Implementation
	protected void release()
	{
		super.release();
		if (asking == this)
			asking = null;
	}

	/**
	 * Holds a QR code of text in front of the camera: the camera that waits for a frame gets one.
	 *
	 * @return false when no camera waits for a frame
	 */
	public static boolean show(String text)
	{
		final CameraStandIn camera = asking;
		if (camera == null)
			return false;
		asking = null;
		final Camera.Size size = camera.getParameters().getPreviewSize();
		camera.invokePreviewCallback(frame(text, size.width, size.height));
		return true;
	}

	/**
	 * A preview frame (NV21: the luminance plane, then the colour plane) showing the code black on
	 * white in the middle of the picture.
	 */
	static byte[] frame(String text, int width, int height)
	{
		final int side = Math.min(width, height) * 3 / 4;
		final BitMatrix code;
		try
		{
			code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
		}
		catch (WriterException e)
		{
			throw new IllegalArgumentException(e);
		}
		final byte[] frame = new byte[width * height * 3 / 2];
		java.util.Arrays.fill(frame, 0, width * height, (byte) 235);
		java.util.Arrays.fill(frame, width * height, frame.length, (byte) 128);
		final int left = (width - code.getWidth()) / 2, top = (height - code.getHeight()) / 2;
		for (int y = 0; y < code.getHeight(); y++)
		{
			for (int x = 0; x < code.getWidth(); x++)
			{
				if (code.get(x, y))
					frame[(top + y) * width + left + x] = (byte) 16;
			}
		}
		return frame;
	}
}
