package base.app.core.res.intents.decoder;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import de.zentedor.tools.zxing.ui.CroppedImageSource;
import de.zentedor.tools.zxing.ui.ScanCallback;

/**
 * Reads QR codes from preview frames on a thread of its own. A frame with a code goes to the
 * callback's onFrame on the callback's handler; after a frame without one the next frame is asked
 * for, on that handler too.
 */
public final class Decoder {

	private final ScanCallback callback;
	private final HandlerThread thread = new HandlerThread("Decoder");
	private final Handler handler;
	private final QRCodeReader reader = new QRCodeReader();

	public Decoder(final ScanCallback callback) {
		this.callback = callback;
		thread.start();
		handler = new Handler(thread.getLooper());
	}

	/**
	 * @param data the luminance plane of a frame (the first width * height bytes of NV21)
	 * @param reverseHorizontal true for a mirrored picture (a front camera)
	 */
	public final void decode(final byte[] data, final int width, final int height, final boolean reverseHorizontal) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				final CroppedImageSource source = new CroppedImageSource(data, width, height, 0, 0, width, height, reverseHorizontal);
				Result result = null;
				try {
					result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
				} catch (final ReaderException e) {
					result = null;
				} finally {
					reader.reset();
				}
				final Result found = result;
				final Bitmap image = (found == null) ? null : source.renderBitmap();
				callback.getHandler().post(new Runnable() {
					@Override
					public void run() {
						if (found == null)
							callback.getCameraView().requestFrame();
						else
							callback.onFrame(found, image);
					}
				});
			}
		});
	}

	public final void quit() {
		thread.quit();
	}
}
