/*
 * Runs the cloud login page and the routes out of it. open chooses between the project list and
 * this page by whether the report cache is ready. bindViews wires the three extra buttons to
 * onClick, which starts the craftsman form, the device code entry or the access point connection.
 * Each launch uses its own request reference. onActivityResult handles only the access point reply
 * itself and passes every other reply to the base login page.
 */
package app.device.settings;

import android.content.Context;
import android.view.View;

import app.connect.ui.RemoteConnectActivity;
import app.device.dkv.RemoteConnection;
import app.report.loader.cache.ReportCache;
import app.resources.Ids;
import app.resources.Layouts;
import app.resources.StringIds;
import app.ui.callbacks.RequestIds;
import app.util.AppConfig;
import app.util.ResourceRef;

import de.zentedor.syr.connect.ui.activity.UiSubpageReflectionActivity;
import de.zentedor.tools.ui.CsViewUtils;
import de.zentedor.tools.ui.result.ResultData;

/**
 * Login page of the cloud account: log in, forgot password, and the two ways to register (as
 * craftsman, or as end customer with a device code).
 */
public final class ProjectIntroPage extends AbstractLoginPage implements View.OnClickListener {
	/**
	 * Six request references keep the replies apart. The base page gets the first three through
	 * its getters; this page's buttons and the overview launch use the rest.
	 */
	private static final ResourceRef successRequest = RequestIds.variant1;
	private static final ResourceRef cancelRequest = RequestIds.variant2;
	private static final ResourceRef formRequest = RequestIds.variant3;
	private static final ResourceRef codeRequest = RequestIds.variant4;
	private static final ResourceRef remoteRequest = RequestIds.variant5;
	private static final ResourceRef deviceRequest = RequestIds.variant6;

	private View craftsmanButton = null;
	private View codeButton = null;
	private View remoteButton = null;

	/**
	 * Opens the project list when the login cache is ready, else this login page.
	 */
	public static final void open(AppConfig.ActionContext params) {
		final Context context = params.getContext();
		// A ready cache skips the login and goes straight to the project overview.
		if (ReportCache.initInstance(new AppConfig(context)).isReady(context))
			ProjectOverviewPage.start(context, false, null, null, false);
		else
			UiSubpageReflectionActivity.launchSubpage(context, ProjectIntroPage.class);
	}

	@Override
	protected final void bindViews() {
		// The base page binds its own views first. The buttons are then looked up in the content,
		// and this class is the click listener for all of them.
		super.bindViews();
		craftsmanButton = findViewInContent(Ids.btnScLoginRegisterCraftsman);
		codeButton = findViewInContent(Ids.btnScLoginRegisterCode);
		remoteButton = findViewInContent(Ids.btnScLoginConnectRemote);
		CsViewUtils.setOnClickListeners(this, craftsmanButton, codeButton, remoteButton);
	}

	@Override
	protected final int getTitleResId() {
		return StringIds.loginscreen_title;
	}

	@Override
	protected final int getLayoutResId() {
		return Layouts.lay_v2019_sc_login;
	}

	/**
	 * Returns the id of the login view.
	 */
	@Override
	protected final int waitAndReload() {
		return Ids.lgvScLogin;
	}

	@Override
	protected final boolean shouldAutoLogin() {
		// The login form does not sign in on its own from this page.
		return false;
	}

	@Override
	protected final ResourceRef getSuccessRequest() {
		return successRequest;
	}

	@Override
	protected final ResourceRef getCancelRequest() {
		return cancelRequest;
	}

	@Override
	protected final ResourceRef getFormRequest() {
		return formRequest;
	}

	/**
	 * The title of the craftsman registration.
	 */
	@Override
	protected final int getRegisterMode() {
		return StringIds.loginscreen_button_register_craftsman;
	}

	@Override
	public final void onClick(View v) {
		// A click on any other view does nothing here.
		if (v == craftsmanButton)
			showSuccessView();
		else if (v == codeButton)
			RegistryCodePage.open(getHost(), codeRequest, new RegistryCodePage.ManualCodeEntry());
		else if (v == remoteButton)
			RemoteConnectActivity.launch(getHost(), remoteRequest);
	}

	/**
	 * A device reached on its access point opens its overview.
	 */
	@Override
	protected final boolean onActivityResult(int requestCode, int resultCode, ResultData data) {
		if (requestCode != getRequestCode(remoteRequest))
			return super.onActivityResult(requestCode, resultCode, data);
		final RemoteConnectActivity.ConnectResult result = RemoteConnectActivity.getConnectResult(resultCode, data);
		// A null result opens nothing, but the reply still counts as handled. Otherwise the device
		// kind and the network from the result build the RemoteConnection that the overview opens
		// with.
		if (result != null)
			DeviceOverviewFragment.open(getHost(), deviceRequest, new RemoteConnection(result.getResult().getKind(), result.getNetwork()));
		return true;
	}
}
