/*
 * Base class for header-style subpages hosted by a UiSubpageReflectionActivity. It fixes the
 * header layout and returns 0 for the framework's own title, background, subtitle and icon
 * resources. Header text comes instead from getTitleResId and getExtraRes, which subclasses
 * override. When the header is bound or taken, a UiHeaderView is given this page as its info
 * source and next-page listener, and a next click is routed to onNextClick. Device results pass
 * through checkResult and checkState, which either accept the result or block for 10 seconds and
 * then call retry.
 */
package app.ui.subpages;

import android.view.View;

import app.device.dkv.AbstractDevice;
import app.device.dkv.RemoteConnection;
import app.device.dkv.WifiDevice;
import app.device.dkv.DurationFormat.AlarmItem;
import app.device.dkv.DurationFormat.LocalConnectionItem;
import app.model.props.ContainerItem;
import app.device.base.Response;
import app.hygiene.flush.HygieneSettings;
import app.hygiene.flush.InfoBox;
import app.report.loader.cache.ReportCache;
import app.resources.Layouts;
import app.text.Strings;
import app.text.wheel.DisplayValue;
import app.text.wheel.WheelViewParams;
import app.util.AppLog;
import app.util.ResourceRef;

import de.zentedor.syr.connect.ui.activity.UiSubpageReflectionActivity;
import de.zentedor.syr.connect.ui.view.UiHeaderView;
import de.zentedor.tools.ui.CsHeaderSubpageType;
import de.zentedor.tools.ui.CsWheelViewActivity2;
import de.zentedor.tools.ui.DialogListener;

public abstract class ReflectionSubpage extends CsHeaderSubpageType implements UiHeaderView.NextPageClickListener {

	//------------ Objekt-Methoden ------------------------------------------------------------------------------------

	@Override
	protected final int getLayoutRes() {
		return Layouts.lay_v2019_header;
	}

	/**
	 * Returns 0 so the framework shows no title of its own; the visible title comes from getTitle,
	 * which reads getTitleResId instead.
	 */
	@Override
	protected final int getTitleRes() {
		return 0;
	}

	/**
	 * Subclasses return a string resource id here; 0 means no title.
	 */
	protected int getTitleResId() {
		return 0;
	}

	@Override
	protected final int getBackgroundRes() {
		return 0;
	}

	@Override
	protected final int getSubtitleRes() {
		return 0;
	}

	@Override
	protected final int getIconRes() {
		return 0;
	}

	/**
	 * With getTitleResId returning 0 the result is "" and no resource is looked up; any other id
	 * is resolved through Strings against the page context.
	 */
	public final String getTitle() {
		int strId = getTitleResId();
		return strId != 0 ? Strings.stringOrEmpty(getContext(), strId) : "";
	}

	public int getExtraRes() {
		return 0;
	}

	/**
	 * A page counts as having a value when either an extra resource id is set or the title is
	 * non-empty; with neither, it reports false.
	 */
	public boolean hasValue() {
		return getExtraRes() != 0 || !Strings.isEmpty(getTitle());
	}

	/**
	 * A subclass returning true makes onResume close the host whenever the ReportCache is not
	 * ready.
	 */
	protected boolean hasRefresh() {
		return false;
	}

	@Override
	protected final void bindHeader(View headerView, View previousButton, View title, View nextButton) {
		// Only a UiHeaderView is told about this page; any other header view just gets the base
		// binding.
		if (headerView instanceof UiHeaderView) {
			((UiHeaderView) headerView).showNextButtonInfo(this);
		}
		super.bindHeader(headerView, previousButton, title, nextButton);
	}

	@Override
	protected final void takeHeader(View headerView, View previousButton, View title, View nextButton) {
		// Unlike bindHeader, this does not call the base takeHeader; a UiHeaderView gets this page
		// as its next-page listener and header info source.
		if (headerView instanceof UiHeaderView) {
			UiHeaderView view = (UiHeaderView) headerView;

			view.setOnNextPageClickListener(this);
			view.bindHeaderInfo(this);
		}
	}

	@Override
	public final void onNextPageClick(View clickedView) {
		// The boolean from onNextClick is not used here.
		onNextClick();
	}

	/**
	 * Default reacts to nothing and returns false; subclasses override it to handle the header's
	 * next button.
	 */
	protected boolean onNextClick() {
		return false;
	}

	@Override
	protected final UiSubpageReflectionActivity getHost() {
		// The host must be a UiSubpageReflectionActivity, otherwise the cast throws
		// ClassCastException.
		return (UiSubpageReflectionActivity) super.getHost();
	}

	@Override
	public void onResume() {
		super.onResume();
		// hasRefresh is checked first, so the cache's ready state is only queried for pages that
		// ask for a refresh.
		if (hasRefresh() && !getController().isReady(getContext())) {
			finishHost();
		}
	}

	protected final boolean checkItem(InfoBox info, DialogListener itemOptions) {
		// False for a null box; otherwise the result of showing it with the given dialog listener.
		return info != null && info.show(getContext(), itemOptions);
	}

	protected final boolean checkItemHolder(Response<InfoBox> infoHolder, DialogListener itemOptions) {
		return infoHolder != null && checkItem(infoHolder.getMessage(), itemOptions);
	}

	/**
	 * A WifiDevice takes the path without a module, a RemoteConnection the module path with a view
	 * built from it; any other type, including null, gives false.
	 */
	protected final boolean checkResult(AbstractDevice result) {
		if (result instanceof WifiDevice) {
			return checkState(false, null);
		} else if (result instanceof RemoteConnection) {
			return checkState(true, ((RemoteConnection) result).createView(getContext()));
		}
		return false;
	}

	/**
	 * With a module, a null holder is accepted and only a pending update causes a wait; without
	 * one, the result is accepted only when the hygiene settings report done.
	 */
	private final boolean checkState(boolean hasModule, AlarmItem<? extends LocalConnectionItem> infoHolder) {
		if (hasModule) {
			if (infoHolder == null) {
				return true;
			}
			if (ContainerItem.isUpdatePending(infoHolder)) {
				waitAndReload();
				return false;
			}
			return true;
		}

		if (!HygieneSettings.getInstance(getContext()).isDone()) {
			waitAndReload();
			return false;
		}
		return true;
	}

	/**
	 * Blocks the calling thread for 10 000 ms; an interrupt is logged and retry still runs
	 * afterwards.
	 */
	private final void waitAndReload() {
		try {
			AppLog.logInfo(this, "Server is not ready. Wait 10 Seconds and make a new request...");
			Thread.sleep(10000);
		} catch (InterruptedException e) {
			AppLog.logDebug(this, e, true);
		}
		retry();
	}

	/**
	 * By default the host is dismissed; subclasses override this to make a new request.
	 */
	protected void retry() {
		dismissHost();
	}

	/**
	 * Leaves the page (back or close); a page that hands back a result sets it here first.
	 */
	public void finishWithResult() {
		finishHost();
	}

	/**
	 * Goes through finishWithResult so a subclass that sets a result before leaving is honoured
	 * here too.
	 */
	protected final void close() {
		finishWithResult();
	}

	public final void showWheel(ResourceRef waitID, DisplayValue values, int selected) {
		// The resource reference is resolved to an int id, then the int overload opens the wheel.
		showWheel(resolveResource(waitID), values, selected);
	}

	/**
	 * waitID identifies the wheel's result delivery; the wheel is cyclic and selected is passed on
	 * as its title.
	 */
	public final void showWheel(final int waitID, DisplayValue values, int selected) {
		WheelViewParams params = new WheelViewParams();
		params.addWheel(values);
		params.setCircular(true);
		params.setTitle(selected);
		CsWheelViewActivity2.start(getHost(), waitID, params);
	}

	protected final ReportCache getController() {
		// The cache is looked up on each call with this page as the key argument.
		return ReportCache.getInstance(this);

	}
}
