package lib.text;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.util.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a web view on the allowed pages: a link whose URL holds a part of one of the URL groups
 * opens in the view, any other link goes to the phone's browser.
 */
public final class WebViewHelper extends WebViewClient
{
	private final List<List<String>> urls = new ArrayList<>();
	private AppConfig.ActionContext callback = null;

	public final void setUrls(List<List<String>> urls)
	{
		this.urls.clear();
		this.urls.addAll(urls);
	}

	/**
	 * The context that opens links outside the app.
	 */
	public final void setCallback(AppConfig.ActionContext callback)
	{
		this.callback = callback;
	}

	/**
	 * True when url holds a part of one of the groups.
	 */
	public final boolean isAllowed(String url)
	{
		if (url != null)
		{
			for (List<String> group : urls)
			{
				for (String part : group)
				{
					if ((part != null) && !part.isEmpty() && url.contains(part))
						return true;
				}
			}
		}
		return false;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		if (isAllowed(url))
			return false;

		final Context context = (callback != null) ? callback.getContext() : view.getContext();
		try
		{
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		}
		catch (ActivityNotFoundException e)
		{
			// no browser: the link stays unopened
		}
		return true;
	}
}
