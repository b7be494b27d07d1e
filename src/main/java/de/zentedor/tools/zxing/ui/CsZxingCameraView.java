package de.zentedor.tools.zxing.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.resources.StringIds;
import app.resources.intents.CodeDetector;
import app.resources.intents.IntentLauncher;
import app.util.AppLog;
import app.util.CameraUtil;
import app.util.FeatureUtil;
import base.app.core.res.intents.decoder.Decoder;

import com.google.zxing.Result;

import de.zentedor.tools.ui.CameraView;
import de.zentedor.tools.ui.DialogButton;
import de.zentedor.tools.ui.DialogListener;
import de.zentedor.tools.ui.MessageDialog;
import de.zentedor.tools.ui.alignments.CameraViewListener;
import de.zentedor.tools.ui.result.ResultData;

import java.io.IOException;

/**
 * Shows the camera's picture and reads QR codes from it. A code read is either routed (kept in
 * the scan history and handed to the intent listener by its kind; a refused kind is told in a
 * prompt) or, when the view does not route, handed back as the host's result.
 */
public final class CsZxingCameraView extends SurfaceView implements CameraView, ScanCallback, SurfaceHolder.Callback {

	private static final String resultKey = "cs:zxing:text";

	/**
	 * The opened camera; it asks for one preview frame at a time while the view scans.
	 */
	public final class CameraHandle implements Camera.PreviewCallback {

		private final Camera camera;

		CameraHandle(final int cameraId) {
			camera = Camera.open(cameraId);
		}

		final void startPreview(final SurfaceHolder holder) {
			try {
				camera.setPreviewDisplay(holder);
			} catch (final IOException e) {
				AppLog.logDebug(this, e);
			}
			CameraUtil.setDisplayOrientation(host, camera);
			final Camera.Parameters params = camera.getParameters();
			if (CameraUtil.applyAutofocus(getContext(), params, true))
				camera.setParameters(params);
			camera.startPreview();
			scanning = true;
			requestFrame();
		}

		public final void requestFrame() {
			if (scanning)
				camera.setOneShotPreviewCallback(this);
		}

		@Override
		public final void onPreviewFrame(final byte[] data, final Camera cam) {
			final Camera.Size size = cam.getParameters().getPreviewSize();
			decoder.decode(data, size.width, size.height, mirrored);
		}

		final void release() {
			camera.setOneShotPreviewCallback(null);
			camera.stopPreview();
			camera.release();
		}
	}

	private final Handler handler = new Handler(Looper.getMainLooper());
	private Activity host = null;
	private Decoder decoder = null;
	private CameraHandle camera = null;
	private boolean routeCodes = true, mirrored = false, surfaceReady = false, scanning = false;
	private int cameraId = 0;
	private IntentLauncher intentListener = null, decodeListener = null;
	private CameraViewListener cameraViewListener = null;
	private OnTorchChangedListener torchListener = null;

	public CsZxingCameraView(final Context context) {
		super(context);
		getHolder().addCallback(this);
	}

	public CsZxingCameraView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		getHolder().addCallback(this);
	}

	/**
	 * The text that a view which does not route handed back with its host's result.
	 */
	public static final String extractText(final ResultData res) {
		return res == null ? null : res.getString(resultKey, null);
	}

	/**
	 * Opens the camera (once the camera permission is granted) and scans while the picture shows.
	 *
	 * @param routeCodes false to hand the first code read back as host's result
	 * @param reverseHorizontal true for a mirrored picture
	 */
	public final void start(final Activity host, final boolean routeCodes, final int cameraId, final boolean reverseHorizontal) {
		this.host = host;
		this.routeCodes = routeCodes;
		this.mirrored = reverseHorizontal;
		this.cameraId = cameraId;
		if (decoder == null)
			decoder = new Decoder(this);
		if (camera == null) {
			if (FeatureUtil.isCameraReady(host)) {
				camera = new CameraHandle(cameraId);
				if (surfaceReady)
					camera.startPreview(getHolder());
				if (cameraViewListener != null)
					cameraViewListener.onCameraReady(this);
			}
		} else {
			resume();
		}
	}

	/**
	 * Releases the camera; start opens it again.
	 */
	public final void pause() {
		scanning = false;
		if (camera != null) {
			final boolean torchOn = isTorchOn();
			camera.release();
			camera = null;
			if (torchOn && torchListener != null)
				torchListener.onTorchChanged(this, false);
		}
	}

	private final void resume() {
		if (camera != null && surfaceReady && !scanning) {
			scanning = true;
			camera.requestFrame();
		}
	}

	public final void setIntentListener(final IntentLauncher intentListener) {
		this.intentListener = intentListener;
	}

	/**
	 * Where a view that does not route offers a code first; a code it refuses becomes the result.
	 */
	public final void setDecodeListener(final IntentLauncher decodeListener) {
		this.decodeListener = decodeListener;
	}

	public final void setCameraViewListener(final CameraViewListener listener) {
		this.cameraViewListener = listener;
	}

	public final void setOnTorchChangedListener(final OnTorchChangedListener listener) {
		this.torchListener = listener;
	}

	public final boolean isTorchOn() {
		if (camera == null)
			return false;
		final String mode = camera.camera.getParameters().getFlashMode();
		return Camera.Parameters.FLASH_MODE_TORCH.equals(mode) || Camera.Parameters.FLASH_MODE_ON.equals(mode);
	}

	public final void setTorch(final boolean on) {
		if (camera != null && CameraUtil.setTorch(getContext(), camera.camera, on) && torchListener != null)
			torchListener.onTorchChanged(this, isTorchOn());
	}

	@Override
	public final Decoder getDecoder() {
		return decoder;
	}

	@Override
	public final Handler getHandler() {
		return handler;
	}

	@Override
	public final CameraHandle getCameraView() {
		return camera;
	}

	@Override
	public final void onFrame(final Result yuvImage, final Bitmap image) {
		if (!scanning || host == null)
			return;
		scanning = false;
		final String text = yuvImage.getText();
		if (routeCodes) {
			final CodeDetector detector = CodeDetector.create(host, intentListener);
			detector.detect(host, text, null);
			if (detector.open(host, text)) {
				if (cameraViewListener != null)
					cameraViewListener.onScanFinished(this);
			} else {
				showRefused();
			}
		} else if (decodeListener == null || !CodeDetector.create(host, decodeListener).open(host, text)) {
			host.setResult(Activity.RESULT_OK, ResultData.create().put(resultKey, text));
			host.finish();
		}
	}

	/**
	 * Scanning goes on once the prompt is closed.
	 */
	private final void showRefused() {
		new MessageDialog()
			.setTitle(StringIds.qrscanner_common_prompt_invalidqr_title)
			.setMessage(StringIds.qrscanner_common_prompt_invalidqr_text)
			.setPositiveButton(StringIds.ok)
			.show(host, new DialogListener() {
				@Override
				public void onDialogResult(final MessageDialog dialog, final DialogButton button) {
					resume();
				}
			});
	}

	/**
	 * Scanning goes on when the view shows again after a page that a code opened.
	 */
	@Override
	public void onWindowFocusChanged(final boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		if (hasWindowFocus)
			resume();
	}

	@Override
	public final void surfaceCreated(final SurfaceHolder holder) {
		surfaceReady = true;
		if (camera != null)
			camera.startPreview(holder);
		else if (host != null)
			// the surface is back (the page shows again): the camera that its loss released opens again
			start(host, routeCodes, cameraId, mirrored);
	}

	@Override
	public final void surfaceChanged(final SurfaceHolder holder, final int format, final int width, final int height) {
	}

	@Override
	public final void surfaceDestroyed(final SurfaceHolder holder) {
		surfaceReady = false;
		pause();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		pause();
		if (decoder != null) {
			decoder.quit();
			decoder = null;
		}
	}
}
