/*
 * Camera subpage that scans codes with a zxing camera view and offers a flashlight toggle and a
 * code button. The static starters pack three options into one bit set in the arguments. attach
 * reads them back into routeCodes, codeInfoMode and cameraPaused, which bindViews, onStart and
 * onClick consult. onStart starts the camera, and both onStart and onResume attach the shared
 * SubpageLinkHandler as intent listener, and also as decode listener when routeCodes is off. Torch
 * changes update the flashlight label, and a finished scan shows the login status dialog.
 */
package app.ui.subpages;

import de.zentedor.tools.ui.CsActivity;
import de.zentedor.tools.ui.result.ResultData;
import de.zentedor.tools.ui.CsSubpageActivity;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.qr.pages.LoginStatusDialog;
import app.qr.pages.SubpageLinkHandler;
import app.briterex.BriteRexLoginSubpage;
import app.resources.Ids;
import app.resources.Layouts;
import app.resources.StringIds;
import app.util.ArgumentBundle;
import app.util.BitMask;
import app.util.CameraUtil;
import app.util.ResourceRef;
import de.zentedor.syr.connect.ui.activity.UiSubpageReflectionActivity;
import de.zentedor.syr.connect.ui.activity.dialog.MainpageInfoActivity;
import de.zentedor.syr.connect.ui.view.UiInfoableButtonView;
import de.zentedor.tools.ui.CameraView;
import de.zentedor.tools.ui.CsViewUtils;
import de.zentedor.tools.ui.alignments.CameraViewListener;
import de.zentedor.tools.ui.alignments.Restorer;
import de.zentedor.tools.ui.intent.ScannerLaunch;
import de.zentedor.tools.ui.launcher.ScannerLauncher;
import de.zentedor.tools.zxing.ui.CsZxingCameraView;

public final class QrScanSubpage extends ReflectionSubpage
		implements View.OnClickListener, CameraViewListener, UiInfoableButtonView.InfoClickListener, CameraView.OnTorchChangedListener {

	/**
	 * Bit set stored with the page arguments: bit 1 sets routeCodes, bit 2 codeInfoMode and bit
	 * 4 cameraPaused when onRestore reads it back.
	 */
	private static final int extraFlags = Ids.intent_extra_id_int_1; // bit set of { 1, 2, 4 }
	
	private CsZxingCameraView cameraView;
	
	/**
	 * These are defaults only: attach overwrites all three from the flags, so a missing extra (0)
	 * turns routeCodes off.
	 */
	private boolean
		routeCodes = true,
		codeInfoMode = false, 
		cameraPaused = false;
	
	private UiInfoableButtonView flashlightButton = null, codeButton = null;
	
	/**
	 * Builds a camera-mode launcher with no subpage arguments for startScanner;
	 * buildScannerIntent, by contrast, attaches the flag bundle.
	 */
	private static final ScannerLauncher waitAndReload() {
		ScannerLauncher l = new ScannerLauncher();
		l.setMode(CameraView.MODE);
		return l;
	}
	
	/**
	 * Runs from both onStart and onResume so the listeners are set again after each start or
	 * resume. The intent listener is set whenever the camera view exists, the decode listener only
	 * when routeCodes is false.
	 */
	private final void applyListeners() {
		if (cameraView != null) {
			SubpageLinkHandler l = SubpageLinkHandler.getInstance();
			if (!routeCodes)
				cameraView.setDecodeListener(l);
			cameraView.setIntentListener(l);
		}
	}

	private static final ScannerLaunch buildScannerIntent(Context ctx, boolean showFlashLight, boolean showCodeButton, boolean pausedOnStartup) {
		ScannerLaunch l = new ScannerLaunch();
		l.setMode(CameraView.MODE);
		l.setArgs(buildArguments(ctx, showFlashLight, showCodeButton, pausedOnStartup));
		return l;
	}

	public static final String checkResult(ResultData res) {
		return CsZxingCameraView.extractText(res);
	}
	
	public static final void start(Activity ctx, ResourceRef props) {
		// With all options off the flags are 0, so after attach routeCodes, codeInfoMode and
		// cameraPaused are all false.
		startWithFlags(ctx, props, false, false, false);
	}
	
	public static final void startWithFlags(Activity ctx, ResourceRef props, boolean showFlashLight, boolean showCodeButton, boolean pausedOnStartup) {
		buildScannerIntent(ctx, showFlashLight, showCodeButton, pausedOnStartup).start(ctx, props);
	}
	
	public static final void launch(Context ctx)
	{
		launchWithMode(ctx, false);
	}
	
	public static final void launchWithMode(Context ctx, boolean codeMode)
	{
		// The launch variants always show the flashlight and never start paused; codeMode sets
		// flag 2.
		buildScannerIntent(ctx, true, codeMode, false).launch(ctx);
	}

	private static final ArgumentBundle buildArguments(Context ctx, boolean showFlashLight, boolean showCodeButton, boolean pausedOnStartup) {
		ArgumentBundle args = UiSubpageReflectionActivity.buildArgsFor(ctx, QrScanSubpage.class);
		// Example: flashlight on, code button off and paused on gives 1 | 0 | 4 = 5.
		int flags = (showFlashLight ? 1 : 0) | (showCodeButton ? 2 : 0) | (pausedOnStartup ? 4 : 0);
		args.putInt(extraFlags, flags);
		return args;
	}
	
	public static final void startSubpage(Activity ctx, ResourceRef props) {
		// Launches the resolved activity directly with all flags cleared instead of going through
		// ScannerLaunch.
		CsActivity.launchForResult(ctx, props.resolve(ctx), buildArguments(ctx, false, false, false));
	}

	public static final void startScanner(Activity ctx, ResourceRef props) {
		waitAndReload().start(ctx, props);
	}
	
	@Override
	protected final int getLayoutResId() { return Layouts.lay_v2019_qr_cam; }
	
	@Override
	protected final int getTitleResId() {
		return 0;
	}
	
	private final void updateFlashlightText(boolean on)
	{
		if (flashlightButton != null)
			flashlightButton.setText(on ? StringIds.qrscanner_button_flashlight_disable : StringIds.qrscanner_button_flashlight_enable);
	}
	
	@Override
	protected final void loadData() {
		// nop
	}

	@Override
	protected final void bindViews() {
		cameraView = (CsZxingCameraView) findViewInContent(Ids.zcvQrScan);
		flashlightButton = (UiInfoableButtonView) findViewInContent(Ids.ibv_qr_scan_flashlight);
		codeButton = (UiInfoableButtonView) findViewInContent(Ids.ibv_qr_scan_syr);
		// Without a flash the flashlight button is hidden, so it cannot be clicked to toggle the
		// torch.
		if (!CameraUtil.hasFlash(getContext()))
			CsViewUtils.setShown(flashlightButton, false);
		
		CsViewUtils.setClickListeners(this, codeButton, flashlightButton);
		UiInfoableButtonView.setInfoClickListenerFor(this, codeButton);
			
		if (cameraView != null) {
			// The camera stays paused unless the host awaits a result and pausing on startup was
			// not requested.
			if (!isHostResultPending() || cameraPaused)
				cameraView.pause();
				
			cameraView.setCameraViewListener(this);
			cameraView.setOnTorchChangedListener(this);
		}
	}

	@Override
	protected final boolean hasRefresh() {
		return false;
	}

	@Override
	public final boolean onNextClick() {
		return false;
	}
	
	@Override
	public final void onInfoClick(View clickedButton) {
		if (clickedButton == codeButton)
			MainpageInfoActivity.startWithId(getContext(), StringIds.infobox_mainscreen_syrcode2_text, true);
	}

	@Override
	public final void onCameraReady(CameraView cam) {
		// nop
	}

	@Override
	public final void onTorchChanged(CameraView cam, boolean torchOn) {
		if (cam == cameraView)
			updateFlashlightText(torchOn);
	}

	@Override
	public final void attach(CsSubpageActivity<?> req) {
		super.attach(req);
		
		int flags = req.getExtras().getInt(extraFlags, 0);
		// hasAllFlags with a single bit tests that bit; for example flags 5 set routeCodes and
		// cameraPaused but not codeInfoMode.
		routeCodes = BitMask.hasAllFlags(flags, 1);
		codeInfoMode = BitMask.hasAllFlags(flags, 2);
		cameraPaused = BitMask.hasAllFlags(flags, 4);
		
		Restorer.apply(req, CameraView.MODE);
	}
	
	@Override
	public final void onScanFinished(CameraView cam) {
		LoginStatusDialog.show(getContext());
	}
	
	@Override
	public final void onClick(View v) {
		if (v != null) {
			if (v == codeButton) {
				// In info mode the code button just closes the host; otherwise it opens the
				// BriteRex login subpage.
				if (codeInfoMode)
					finishHost();
				else
					BriteRexLoginSubpage.open(this);
			} else if (v == flashlightButton && cameraView != null) {
				// Toggles from the camera's current torch state; the label follows through
				// onTorchChanged rather than here.
				cameraView.setTorch(!cameraView.isTorchOn());
			}
		}
	}
	
	@Override
	public final void onResume() {
		super.onResume();
		applyListeners();
	}
	
	@Override
	protected final void onStart() {
		super.onStart();
		// The camera is started with routeCodes before the listeners are applied.
		if (cameraView != null)
			cameraView.start(getHost(), routeCodes, 0, false);
		applyListeners();
	}
}
