package de.zentedor.tools.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.base.core.text.HostBinder;
import app.base.core.util.permission.PermissionCallback;
import app.resources.Ids;
import app.resources.Layouts;
import app.util.ArgumentBundle;
import app.util.Bundler;
import app.util.FeatureUtil;
import c.a.c.n.fragment.FragmentRegistry;
import de.zentedor.tools.ui.result.ResultData;

import java.util.List;

/**
 * Hosts one page at a time below a header (and an optional top part) and above an optional
 * footer. The first page is the one whose id the launch arguments carry; a page can switch to
 * another one, which replaces it. Each page loads on its own thread and is shown once that has
 * finished.
 */
public abstract class CsSubpageActivity<P extends CsSubpageType> extends CsActivity implements CsSubpageType.OnFinishListener
{
	private static final int pageIdExtra = Ids.cs_intent_extra_id_subpage_id;
	private static final String pageKey = "cs:page";

	private ViewGroup headerSlot = null;
	private ViewGroup topSlot = null;
	private ViewGroup contentSlot = null;
	private ViewGroup footerSlot = null;
	private View headerView = null;
	private View topView = null;
	private View footerView = null;

	private P currentPage = null;
	private int currentPageId = 0;

	private boolean resultPending = false;
	private PermissionCallback permissionCallback = null;

	// =============================================================================================
	// starting

	public static final void startSubpage(Context context, ArgumentBundle intent, int pageId)
	{
		intent.putInt(pageIdExtra, pageId);
		CsActivity.start(context, intent);
	}

	public static final void startSubpageForResult(Activity activity, ArgumentBundle intent, int pageId, int requestCode)
	{
		intent.putInt(pageIdExtra, pageId);
		CsActivity.launchForResult(activity, requestCode, intent);
	}

	public static final void startSubpageOf(Context context, Class<? extends CsSubpageActivity> activityClass, int pageId)
	{
		startSubpage(context, CsActivity.createIntent(context, activityClass), pageId);
	}

	// =============================================================================================
	// layout of the host

	protected abstract int getHeaderLayoutResId();

	protected abstract int getTopLayoutResId();

	/**
	 * A layout the page's view is placed in; 0 places it directly.
	 */
	protected abstract int getContentLayoutResId();

	protected abstract int getFooterLayoutResId();

	protected abstract int getMenuResId();

	protected abstract boolean hasOptionsMenu();

	/**
	 * The host's views exist, no page yet.
	 */
	protected abstract void onViewsReady();

	/**
	 * @param id the page id
	 * @param arguments the launch arguments
	 * @return the page, or null when there is none for id
	 */
	protected abstract P createPage(int id, Object arguments);

	/**
	 * The header the page is shown with: by default the host's own.
	 */
	protected View createPageHeader(P page)
	{
		return headerView;
	}

	/**
	 * Puts the layout into the header slot instead of what was there (0 empties it).
	 *
	 * @return the new header view
	 */
	protected final View replaceHeader(int layoutId)
	{
		headerSlot.removeAllViews();
		headerSlot.setVisibility(View.VISIBLE);
		headerView = inflateInto(headerSlot, layoutId);
		return headerView;
	}

	/**
	 * The page's view was placed, before the page loads.
	 */
	protected void onPageCreated(View header, View top, View content, View footer, P page)
	{
	}

	/**
	 * The page has loaded and shows its data.
	 */
	protected void onPageShown(View header, View top, View content, View footer, P page)
	{
	}

	/**
	 * The page was taken down (replaced or the host closes).
	 */
	protected void onPageRemoved(View header, View top, View content, View footer, P page)
	{
	}

	@Override
	protected void onCreateContent(Bundler savedState, FragmentRegistry registry)
	{
		super.onCreateContent(savedState, registry);
		setContentView(Layouts.cs_lay_subpage_host);
		headerSlot = (ViewGroup) findViewById(Ids.cs_flSubpageHeader);
		topSlot = (ViewGroup) findViewById(Ids.cs_flSubpageTop);
		contentSlot = (ViewGroup) findViewById(Ids.cs_flSubpageContent);
		footerSlot = (ViewGroup) findViewById(Ids.cs_flSubpageFooter);
		headerView = inflateInto(headerSlot, getHeaderLayoutResId());
		topView = inflateInto(topSlot, getTopLayoutResId());
		footerView = inflateInto(footerSlot, getFooterLayoutResId());
		onViewsReady();

		int pageId = getExtras().getInt(pageIdExtra);
		if (savedState != null)
			pageId = savedState.getBundle().getInt(pageKey, pageId);
		openPage(pageId);
	}

	private final View inflateInto(ViewGroup slot, int layoutId)
	{
		if (layoutId == 0)
		{
			slot.setVisibility(View.GONE);
			return null;
		}
		getLayoutInflater().inflate(layoutId, slot, true);
		return slot.getChildAt(slot.getChildCount() - 1);
	}

	@Override
	protected void onStateBundle(Bundler savedInstanceState)
	{
		super.onStateBundle(savedInstanceState);
		savedInstanceState.getBundle().putInt(pageKey, currentPageId);
	}

	// =============================================================================================
	// pages

	public final P getCurrentPage()
	{
		return currentPage;
	}

	/**
	 * Replaces the current page with the page of id, on the same arguments: back leaves the host.
	 */
	protected final void showSubpage(int id)
	{
		openPage(id);
	}

	/**
	 * Replaces the current page with a new one of the same id, which loads again; the host's
	 * extras stay.
	 */
	public final void reloadPage()
	{
		openPage(currentPageId);
	}

	private final void openPage(int id)
	{
		removeCurrentPage();
		final P page = createPage(id, getArguments());
		if (page == null)
		{
			finish();
			return;
		}
		currentPage = page;
		currentPageId = id;
		if (page.getHost() != this)
			page.attach(this);
		page.inflateView(getLayoutInflater());

		ViewGroup container = contentSlot;
		final int contentLayout = getContentLayoutResId();
		if (contentLayout != 0)
		{
			final View content = getLayoutInflater().inflate(contentLayout, contentSlot, false);
			contentSlot.addView(content);
			if (content instanceof ViewGroup)
				container = (ViewGroup) content;
		}
		createPageHeader(page);
		final View pageView = page.getContentView();
		CsViewUtils.detachView(pageView);
		container.addView(pageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		onPageCreated(headerView, topView, contentSlot, footerView, page);
		page.start();
	}

	private final void removeCurrentPage()
	{
		final P page = currentPage;
		currentPage = null;
		if (page != null)
		{
			page.cancel();
			onPageRemoved(headerView, topView, contentSlot, footerView, page);
		}
		contentSlot.removeAllViews();
	}

	/**
	 * Called on the page's thread when it has loaded: the page is shown on the UI thread, unless
	 * it was replaced or cancelled meanwhile.
	 */
	@Override
	public final void onFinished(final CsSubpageType page)
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public final void run()
			{
				if ((page == currentPage) && !page.isCancelled() && !isFinishing())
				{
					page.deliverDefault(0);
					// A modal page whose load failed delivers nothing: its host closes.
					if (!page.isResultPending())
					{
						finish();
						return;
					}
					page.deliverNow(0);
					onPageShown(headerView, topView, contentSlot, footerView, currentPage);
				}
			}
		});
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// A page still loading has not been shown yet: only a shown page resumes.
		if ((currentPage != null) && currentPage.isResultPending())
			currentPage.onResume();
	}

	@Override
	protected void onPause()
	{
		if (currentPage != null)
			currentPage.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy()
	{
		if (isFinishing())
		{
			// the page lets go of what it holds (a request, a shared model) before it goes
			if (currentPage != null)
				currentPage.refresh();
			removeCurrentPage();
		}
		super.onDestroy();
	}

	@Override
	protected void handleBackPressed()
	{
		// a page that asks first (unsaved changes) keeps the back press
		if ((currentPage == null) || !currentPage.shouldRetry())
			super.handleBackPressed();
	}

	/**
	 * Drops the current page and loads it anew (a page's retry: "make a new request").
	 */
	public final void dismiss()
	{
		reloadPage();
	}

	// =============================================================================================
	// menu

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		if (!hasOptionsMenu())
			return false;
		if (getMenuResId() != 0)
			getMenuInflater().inflate(getMenuResId(), menu);
		return (currentPage != null) && currentPage.handleMenu(menu) || (getMenuResId() != 0);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if ((currentPage != null) && currentPage.handleMenuItem(item))
			return true;
		return super.onOptionsItemSelected(item);
	}

	// =============================================================================================
	// results

	@Override
	public void startActivityForResult(Intent intent, int requestCode, Bundle options)
	{
		resultPending = true;
		super.startActivityForResult(intent, requestCode, options);
	}

	/**
	 * True while a result of an activity started from here is awaited.
	 */
	public final boolean isResultPending()
	{
		return resultPending;
	}

	/**
	 * The page gets the result first, then the pages bound to this host receive it as data (an
	 * OK result being the awaited result of a modal page).
	 */
	@Override
	protected boolean handleResult(int requestCode, int resultCode, ResultData data)
	{
		resultPending = false;
		if (currentPage != null)
		{
			currentPage.onActivityResult(requestCode, resultCode, data);
			if (currentPage.handleResultItem(requestCode, resultCode, data))
				return true;
		}
		HostBinder.deliver(this, data, resultCode == RESULT_OK);
		return super.handleResult(requestCode, resultCode, data);
	}

	public final void setResultItem(int resultCode, ResultData resultItem)
	{
		if (resultItem == null)
			setResult(resultCode);
		else
			setResult(resultCode, resultItem);
	}

	/**
	 * A text action (the editor action of a text field) that the host handles for its page.
	 *
	 * @return true when handled
	 */
	public boolean handleTextAction(String text, TextView textView)
	{
		return false;
	}

	// =============================================================================================
	// permissions

	/**
	 * Asks for permissions; the answer goes to callback. May be called from any thread.
	 */
	public final void requestPermissions(final int requestCode, final PermissionCallback callback, final List<FeatureUtil.PermissionType> permissions)
	{
		final String[] names = new String[permissions.size()];
		for (int i = 0; i < names.length; ++i)
			names[i] = permissions.get(i).getPermission();
		runOnUiThread(new Runnable()
		{
			@Override
			public final void run()
			{
				permissionCallback = callback;
				requestPermissions(names, requestCode);
			}
		});
	}

	/**
	 * A refusal is asked once more when the page wants to retry.
	 */
	@Override
	public void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults, boolean allGranted, boolean denied)
	{
		final PermissionCallback callback = permissionCallback;
		if (callback == null)
		{
			super.onPermissionsResult(requestCode, permissions, grantResults, allGranted, denied);
			return;
		}
		final boolean retry = denied && (currentPage != null) && currentPage.shouldRetry();
		if (!retry)
			permissionCallback = null;
		callback.onPermissionResult(this, requestCode, permissions, grantResults, retry, retry);
		if (retry)
			requestPermissions(permissions, requestCode);
	}
}
