/*
 * Shows a web page in a WebView. onLoad stores the website page config. onSetup then collects
 * lists of URL parts to check: the config's parts, plus a string-array resource when
 * BriteRexConfig reports visible. It hands them to a WebViewHelper with this page as callback,
 * sets zoom, enables JavaScript when the config asks for it, and binds the url and content model.
 */
package app.ui.subpages;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.page.config.AppConfig;
import app.page.config.WebsitePageConfig;
import app.qr.pages.BriteRexConfig;
import app.resources.ArrayRes;
import app.resources.Ids;
import app.resources.Layouts;
import app.text.ArrayUtils;
import app.text.Strings;
import lib.text.WebViewHelper;
import lib.text.web.WebContent;

import de.zentedor.syr.connect.ui.activity.UiSubpageActivity;
import de.zentedor.tools.ui.CsViewUtils;

import java.util.ArrayList;
import java.util.List;

public final class WebSubpage extends SubpageBase {

	//------------ Objekt-Daten ---------------------------------------------------------------------------------------

	private final String url;
	/**
	 * Passed with url to the final bindWebView call in onSetup.
	 */
	private final WebContent model;
	/**
	 * Stays null until onLoad runs.
	 */
	private WebsitePageConfig page = null;

	//------------ Objekt-Methoden ------------------------------------------------------------------------------------

	public WebSubpage(UiSubpageActivity activity, WebContent model, String url) {
		super(activity);
		this.model = model;
		this.url = url;
	}

	@Override
	protected final int getLayoutResId() {
		return Layouts.cs_lay_simple_webview;
	}

	@Override
	protected final void onLoad() {
		WebsitePageConfig page = AppConfig.getWebsitePageConfig(getConfig());
		// page can remain null. onSetup then skips its URL parts and leaves JavaScript
		// unchanged.
		this.page = page;
	}

	@Override
	protected final boolean needsRefresh() {
		return false;
	}

	@Override
	public final boolean isEnabled2() {
		return false;
	}

	@Override
	protected final void isLoading() {
		// nicht verwendet
	}

	/**
	 * Runs once onLoad has read the config, so its URLs and JavaScript setting apply.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected final void onSetup() {
		WebView wv2 = findWebView(Ids.cs_wvSimple);
		Context context = getContext();

		// Each inner list comes from one source; the outer list stays empty when neither applies.
		List<List<String>> urlsToCheckInWebView = new ArrayList<>();

		if (this.page != null) {
			List<String> webpageUrls = this.page.getUrlParts();
			urlsToCheckInWebView.add(webpageUrls);
		}

		if (BriteRexConfig.getInstance(context).isVisible()) {
			String[] briterexUrlsToCheckInWebviewStr = Strings.stringArray(context, ArrayRes.briterex_arr_url_show_in_webview);
			// A null array adds no list.
			if (briterexUrlsToCheckInWebviewStr != null) {
				List<String> briterexUrlsToCheckInWebView = ArrayUtils.toList(briterexUrlsToCheckInWebviewStr);
				urlsToCheckInWebView.add(briterexUrlsToCheckInWebView);
			}
		}

		WebViewHelper helper = new WebViewHelper();
		helper.setUrls(urlsToCheckInWebView);
		helper.setCallback(this);

		// The helper is bound before the zoom and JavaScript settings; the bind with url and model
		// comes only after them.
		CsViewUtils.bindWebView(helper, wv2);

		wv2.getSettings().setUseWideViewPort(true);
		// Initial scale is a quarter of the screen density, e.g. densityDpi 480 gives a scale of
		// 120.
		wv2.setInitialScale(getHost().getResources().getDisplayMetrics().densityDpi / 4);
		wv2.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);

		// JavaScript is only switched on here, never off, so the WebView keeps its own setting
		// when page is null or the flag is false.
		if (this.page != null && this.page.isUseJavaScript()) {
			wv2.getSettings().setJavaScriptEnabled(true);
		}

		CsViewUtils.bindWebView(helper, wv2, this.url, this.model);
	}

	@Override
	protected final int getTextResId() {
		return 0;
	}

}
