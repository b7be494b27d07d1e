/*
 * The static starters put the page's class name into the launch arguments, and createPage later
 * reads it and instantiates the page, typed by getModelClass. The host gives up its own layouts
 * and menu, since every layout id is 0, so the page's header layout is the only one it installs.
 * On creation the header's back button, title and action button are handed to takeHeader. Once the
 * page shows its data, bindHeader fills them and onPageReady follows. Back presses go through
 * handleBack, which subclasses override instead of the final handleBackPressed.
 */
package de.zentedor.tools.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.resources.Ids;
import app.util.AndroidUtil;
import app.util.ArgumentBundle;
import app.util.Bundler;
import app.util.ExtraBundle;
import app.util.ResourceRef;
import c.a.c.n.fragment.FragmentRegistry;
import de.zentedor.tools.ui.actionbar.ActionBarConfig;

/**
 * Hosts a {@link CsHeaderSubpageType} that it creates by the class name in its launch arguments.
 * The page brings its own header; a tool bar is shown only where the host enables it.
 */
public abstract class CsPageHostActivity<P extends CsHeaderSubpageType> extends CsSubpageActivity<P>
{
	/**
	 * Extra key for the page class name, shared by the starters and createPage.
	 */
	private static final int pageClassExtra = Ids.cs_intent_extra_id_subpage_class;

	public static final ArgumentBundle createIntent(Context context, Class<? extends CsPageHostActivity> activityClass, Class<? extends CsHeaderSubpageType> pageClass)
	{
		return putPageClass(new ArgumentBundle(context, activityClass), pageClass);
	}

	protected static final void start(Context context, Class<? extends CsHeaderSubpageType> pageClass, ArgumentBundle args)
	{
		CsActivity.start(context, putPageClass(args, pageClass));
	}

	/**
	 * The result comes back under the request code that requestId resolves to.
	 */
	protected static final void startForResultWithParams(Activity activity, Class<? extends CsHeaderSubpageType> pageClass, ArgumentBundle args, ResourceRef requestId)
	{
		// requestId is resolved against the calling activity into the int request code.
		CsActivity.launchForResult(activity, requestId.resolve(activity), putPageClass(args, pageClass));
	}

	private static final ArgumentBundle putPageClass(ArgumentBundle args, Class<? extends CsHeaderSubpageType> pageClass)
	{
		// Stores the name and returns the same bundle, so every starter chains on it.
		return args.putString(pageClassExtra, AndroidUtil.getClassName(pageClass));
	}

	// =============================================================================================

	/**
	 * The type every hosted page has.
	 */
	protected abstract Class<P> getModelClass();

	protected boolean isToolbarEnabled()
	{
		return false;
	}

	protected ActionBarConfig createActionBar()
	{
		return new ActionBarConfig();
	}

	protected boolean shouldShowHeader()
	{
		return true;
	}

	/**
	 * The page has loaded and shows its data.
	 */
	protected void onPageReady()
	{
	}

	/**
	 * Reads the launch arguments, before the page is created.
	 */
	protected void readExtras()
	{
	}

	protected final ExtraBundle getArgs()
	{
		return getExtras();
	}

	/**
	 * By default this goes to the base behaviour. Overriding it is the way to change back
	 * handling, since handleBackPressed is final.
	 */
	protected void handleBack()
	{
		super.handleBackPressed();
	}

	// =============================================================================================

	@Override
	protected final boolean hasTitleBar()
	{
		return isToolbarEnabled();
	}

	@Override
	protected final void onCreateContent(Bundler savedState, FragmentRegistry registry)
	{
		// Runs first so subclasses can read their arguments before the action bar and the page are
		// set up.
		readExtras();
		final ActionBar actionBar = getActionBar();
		if (actionBar != null)
		{
			final ActionBarConfig config = createActionBar();
			// The up arrow shows only when the config's left item is shown.
			actionBar.setDisplayHomeAsUpEnabled(config.getLeft().isShown());
		}
		// The base class creates the page here, through createPage.
		super.onCreateContent(savedState, registry);
	}

	@Override
	protected final void handleBackPressed()
	{
		handleBack();
	}

	@Override
	protected final int getHeaderLayoutResId()
	{
		return 0;
	}

	@Override
	protected final int getTopLayoutResId()
	{
		return 0;
	}

	@Override
	protected final int getContentLayoutResId()
	{
		return 0;
	}

	@Override
	protected final int getFooterLayoutResId()
	{
		return 0;
	}

	@Override
	protected final int getMenuResId()
	{
		return 0;
	}

	@Override
	protected final boolean hasOptionsMenu()
	{
		return false;
	}

	@Override
	protected final void onViewsReady()
	{
	}

	@Override
	protected final P createPage(int id, Object arguments)
	{
		// The extra must name a subtype of getModelClass(), as written by putPageClass.
		return AndroidUtil.newInstanceByName(getModelClass(), getExtras().getString(pageClassExtra));
	}

	@Override
	protected final View createPageHeader(P page)
	{
		// With shouldShowHeader false, layout 0 is passed and the page's header layout is not
		// used.
		return replaceHeader(shouldShowHeader() ? page.getLayoutRes() : 0);
	}

	@Override
	protected final void onPageCreated(View header, View top, View content, View footer, P page)
	{
		// Views missing from the header layout come back null from findViewById and are passed on
		// as null.
		if (header != null)
			page.takeHeader(header, header.findViewById(Ids.rlHeaderViewBack), header.findViewById(Ids.tvHeaderViewText), header.findViewById(Ids.rlHeaderViewBtn));
	}

	@Override
	protected final void onPageShown(View header, View top, View content, View footer, P page)
	{
		if (header != null)
			page.bindHeader(header, header.findViewById(Ids.rlHeaderViewBack), header.findViewById(Ids.tvHeaderViewText), header.findViewById(Ids.rlHeaderViewBtn));
		// Called after bindHeader, and also when there is no header.
		onPageReady();
	}
}
