package de.zentedor.tools.ui;

import app.util.FeatureUtil;

/**
 * A view that shows the camera's picture.
 */
public interface CameraView {

	/**
	 * What a camera view needs to run: the camera permission.
	 */
	FeatureUtil.PermissionType MODE = FeatureUtil.PermissionType.permissionCamera;

	/**
	 * Told when the torch of a camera view goes on or off.
	 */
	interface OnTorchChangedListener {
		void onTorchChanged(CameraView cam, boolean torchOn);
	}
}
