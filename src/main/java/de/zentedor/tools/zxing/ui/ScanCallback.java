/*
 * Lets a scanner fetch its decoder, handler and camera handle, and delivers each frame's Result
 * with a Bitmap.
 */
package de.zentedor.tools.zxing.ui;

import android.graphics.Bitmap;
import android.os.Handler;

import base.app.core.res.intents.decoder.Decoder;
import com.google.zxing.Result;

public interface ScanCallback {
	
	Decoder getDecoder();

	void onFrame(Result yuvImage, Bitmap image);

	Handler getHandler();
	
	CsZxingCameraView.CameraHandle getCameraView();
}
