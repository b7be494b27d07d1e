package de.zentedor.tools.ui;

import android.content.Context;
import android.support.annotation.Keep;
import android.view.View;
import android.widget.TextView;

import app.util.ExtraBundle;
import app.util.ResourceRef;
import de.zentedor.tools.ui.result.ResultData;

/**
 * Page with its own header, hosted by a {@link CsPageHostActivity} that creates it by its class
 * name. It loads its data in {@link #loadData()} on its own thread and binds it in
 * {@link #bindViews()} on the UI thread.
 */
public abstract class CsHeaderSubpageType extends CsSubpageType
{
	@Keep
	public CsHeaderSubpageType()
	{
		super();
	}

	// =============================================================================================
	// header

	/**
	 * The header layout; 0 for none.
	 */
	protected abstract int getLayoutRes();

	protected abstract int getTitleRes();

	protected abstract int getSubtitleRes();

	protected abstract int getBackgroundRes();

	protected abstract int getIconRes();

	/**
	 * Once the page has loaded: shows title (with the subtitle below), icon and background of the
	 * header. Views the header lacks are null.
	 */
	protected void bindHeader(View headerView, View previousButton, View title, View nextButton)
	{
		if ((headerView != null) && (getBackgroundRes() != 0))
			headerView.setBackgroundResource(getBackgroundRes());
		if (title instanceof TextView)
		{
			final TextView titleView = (TextView) title;
			if (getTitleRes() != 0)
			{
				final String subtitle = (getSubtitleRes() == 0) ? null : getStringResource(getSubtitleRes());
				final String text = getStringResource(getTitleRes());
				titleView.setText((subtitle == null) ? text : text + "\n" + subtitle);
			}
			if (getIconRes() != 0)
				titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(getIconRes(), 0, 0, 0);
		}
	}

	/**
	 * The page takes its header when it is created, before it loads (bindHeader follows).
	 */
	protected void takeHeader(View headerView, View previousButton, View title, View nextButton)
	{
	}

	protected final Context getPageContext()
	{
		return getContext();
	}

	protected final int getRequestCode(ResourceRef request)
	{
		return resolveResource(request);
	}

	/**
	 * The host's launch extras; values put here stay for the life of the host.
	 */
	public final ExtraBundle getExtras()
	{
		return getHost().getExtras();
	}

	// =============================================================================================
	// loading

	/**
	 * Runs on the page's thread.
	 */
	protected void loadData()
	{
	}

	/**
	 * Runs on the UI thread once loadData has returned.
	 */
	protected void bindViews()
	{
	}

	/**
	 * Runs on the UI thread once bindViews has shown the loaded data.
	 */
	protected void onStart()
	{
	}

	@Override
	protected final void onLoad(Object payload)
	{
		loadData();
	}

	@Override
	protected final void onDeliver(int resultCode, Object payload)
	{
		bindViews();
	}

	@Override
	protected final void onDeliverAsync(int resultCode, Object payload)
	{
		onStart();
	}

	// =============================================================================================
	// results

	/**
	 * A result of an activity started from this page's host.
	 *
	 * @return true when handled
	 */
	protected boolean onActivityResult(int requestCode, int resultCode, ResultData data)
	{
		return false;
	}

	@Override
	protected final boolean handleResultItem(int requestCode, int resultCode, ResultData resultItem)
	{
		return onActivityResult(requestCode, resultCode, resultItem);
	}
}
