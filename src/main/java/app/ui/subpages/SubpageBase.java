/*
 * Base class for subpages shown in a UiSubpageActivity. It maps the framework callbacks onto three
 * subclass hooks: onLoad(Object) calls onLoad, onDeliver calls onSetup and onDeliverAsync calls
 * isLoading. On pause the ReportCache is cleared and persisted; on resume the host is closed when
 * the cache is not ready and needsRefresh is true. Helpers open other pages, show a value wheel,
 * write unit-converted numbers into buttons, and build a logout confirmation dialog.
 */
package app.ui.subpages;

import de.zentedor.tools.ui.DialogButton;
import de.zentedor.tools.ui.MessageDialog;
import de.zentedor.tools.ui.CsActivity;
import unit.system.UnitSystem;
import app.report.loader.cache.ReportCache;
import app.resources.StringIds;
import app.text.Strings;
import app.text.wheel.DisplayValue;
import app.text.wheel.WheelViewParams;
import app.util.AppConfig;
import app.util.AppLog;
import app.util.ResourceRef;

import de.zentedor.syr.connect.ui.activity.UiSubpageActivity;
import de.zentedor.tools.ui.CsButton;
import de.zentedor.tools.ui.CsSubpageType;
import de.zentedor.tools.ui.CsWheelViewActivity2;

public abstract class SubpageBase extends CsSubpageType {

	//------------ Objekt-Methoden ------------------------------------------------------------------------------------

	protected SubpageBase(UiSubpageActivity activity) {
		// needsValue defaults to false.
		super(activity, false);
	}

	protected SubpageBase(UiSubpageActivity activity, boolean needsValue) {
		super(activity, needsValue);
	}

	public boolean hasValue() {
		// A page counts as having a value when either an extra resource id is set or getText is
		// non-empty.
		return getExtraRes() != 0 || !Strings.isEmpty(getText());
	}

	@Override
	public UiSubpageActivity getHost() {
		// The host must be a UiSubpageActivity, otherwise the cast throws ClassCastException.
		return (UiSubpageActivity) super.getHost();
	}

	@Override
	public void onPause() {
		// On every pause the cache is cleared and then persisted, both before super.onPause runs.
		ReportCache controller = getController();
		controller.clearStorage(getContext());
		controller.persist(getContext());

		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// isReady is queried before needsRefresh, so it runs for every page even when needsRefresh
		// returns false.
		if (!getController().isReady(getContext()) && needsRefresh()) {
			finishHost();
		}
	}

	/**
	 * Returns true at once when the settings are ready (the caller asks its settings model).
	 * Otherwise the calling thread blocks for 10 000 ms, retry runs (by default it dismisses the
	 * host), and the result is false. An interrupt shortens the wait but retry still runs.
	 */
	protected final boolean checkServerReady(boolean settingsReady) {
		if (!settingsReady) {
			try {
				AppLog.logInfo(this, "Server is not ready. Wait 10 Seconds and make a new request...");
				Thread.sleep(10000);
			} catch (InterruptedException e) {
				// An interrupt only prints the stack trace; the wait ends early and the code after
				// the catch still runs.
				e.printStackTrace();
			}
			retry();
			return false;
		}
		return true;
	}

	/**
	 * By default the host is dismissed; subclasses override this to make a new request.
	 */
	protected void retry() {
		dismissHost();
	}

	/**
	 * Returning true makes onResume close the host whenever the cache is not ready.
	 */
	protected abstract boolean needsRefresh();

	/**
	 * Default does nothing; onDeliverAsync calls it on every asynchronous delivery.
	 */
	protected void isLoading() {
		// Live cycle Methode für alle Subclasses
	}

	protected abstract void onSetup();

	protected abstract void onLoad();

	@Override
	protected final void onDeliverAsync(int waitID, Object arg) {
		isLoading();
	}

	@Override
	protected final void onDeliver(int waitID, Object arg) {
		onSetup();
	}

	@Override
	protected final void onLoad(Object arg) {
		onLoad();
	}

	/**
	 * launch passes the host to the static openPage, while onCommand asks the current host to show
	 * the page itself.
	 */
	protected final void launch(UiSubpageActivity.SubpageId id) {
		UiSubpageActivity.openPage(getHost(), id);
	}

	final void onCommand(UiSubpageActivity.SubpageId id) {
		getHost().showPage(id);
	}

	/**
	 * The wheel is always cyclic. selected is the string id of the title; values holds the selected index.
	 */
	final void showWheel(int waitID, DisplayValue values, int selected) {
		WheelViewParams params = new WheelViewParams();
		params.addWheel(values);
		params.setCircular(true);
		params.setTitle(selected);
		CsWheelViewActivity2.start(getHost(), waitID, params);
	}

	/**
	 * A null button is ignored; otherwise the unit is set from the unit system's decimals before
	 * the converted int is written.
	 */
	final void setIntValue(CsButton button, int rawValue) {
		if (button != null) {
			applyDefaultUnit(button);
			button.setValue(UnitSystem.fromContext(getContext()).convertInt(rawValue));
		}
	}

	/**
	 * Same as setIntValue, but the unit comes from the fraction digits and the value is converted
	 * as a float.
	 */
	final void setFloatValue(CsButton button, float rawValue) {
		if (button != null) {
			applyUnit(button);
			button.setValue(UnitSystem.fromContext(getContext()).convertFloat(rawValue));
		}
	}

	private final void applyDefaultUnit(CsButton button) {
		if (button != null) {
			button.setUnit(UnitSystem.fromContext(getContext()).getDecimals());
		}
	}

	private final void applyUnit(CsButton button) {
		if (button != null) {
			button.setUnit(UnitSystem.fromContext(getContext()).getFractionDigits());
		}
	}

	public abstract boolean isEnabled2();

	public int getExtraRes() {
		return 0;
	}

	protected abstract int getTextResId();

	/**
	 * An id of 0 gives "" without a resource lookup.
	 */
	public final String getText() {
		int strId = getTextResId();
		return strId != 0 ? Strings.stringResource(getContext(), strId) : "";
	}

	protected final ReportCache getController() {
		return ReportCache.getInstance(this);

	}

	//------------ Hilfsmethoden --------------------------------------------------------------------------------------

	public static final void show(CsActivity host, ResourceRef reference) {
		buildDialog(host).show(host, reference, DialogButton.drPositive);
	}

	/**
	 * The title and the positive button both use the logout string and the negative button uses
	 * cancel; the message text comes from the cache's getCipher.
	 */
	private static final MessageDialog buildDialog(AppConfig.Provider config) {
		ReportCache controller = ReportCache.getInstance(config);
		MessageDialog dialog = new MessageDialog();
		dialog.setTitle(StringIds.logout);
		dialog.setMessage(controller.getCipher());
		dialog.setPositiveButton(StringIds.logout);
		dialog.setNegativeButton(StringIds.cancel);
		return dialog;
	}

}
