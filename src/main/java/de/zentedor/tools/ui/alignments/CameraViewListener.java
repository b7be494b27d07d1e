package de.zentedor.tools.ui.alignments;

import de.zentedor.tools.ui.CameraView;

/**
 * Told when a camera view's camera runs and when one of its scans has been handled.
 */
public interface CameraViewListener {

	void onCameraReady(CameraView cam);

	void onScanFinished(CameraView cam);
}
