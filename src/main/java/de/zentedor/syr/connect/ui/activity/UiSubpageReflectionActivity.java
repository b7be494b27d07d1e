/*
 * Hosts ReflectionSubpage pages in a CsPageHostActivity with the toolbar off, a header shown and a
 * reduced action bar. Static helpers build argument bundles and start a given subpage class,
 * either plainly or for a result. A boolean "reflected" extra is set on a bundle with
 * putReflectedFlag before starting. readExtras reads it back, and it decides how back is handled.
 */
package de.zentedor.syr.connect.ui.activity;

import android.app.Activity;
import android.content.Context;

import app.resources.Ids;
import app.ui.subpages.ReflectionSubpage;
import app.util.ArgumentBundle;
import app.util.ResourceRef;

import de.zentedor.tools.ui.CsActivity;
import de.zentedor.tools.ui.CsPageHostActivity;
import de.zentedor.tools.ui.actionbar.ActionBarConfig;

public final class UiSubpageReflectionActivity extends CsPageHostActivity<ReflectionSubpage> {

	private static final int reflectedExtraId = Ids.intent_extra_id_UiSubpageReflectionActivity_data_1;

	/**
	 * Builds arguments for this activity without naming a page; launchSubpage supplies the page
	 * class separately through startSubpage.
	 */
	public static final ArgumentBundle buildArgs(Context context) {
		return CsActivity.createIntent(context, UiSubpageReflectionActivity.class);
	}

	public static final ArgumentBundle buildArgsFor(Context context, Class<? extends ReflectionSubpage> reflectionMainpage) {
		return CsPageHostActivity.createIntent(context, UiSubpageReflectionActivity.class, reflectionMainpage);
	}

	public static final void launchSubpage(Context context, Class<? extends ReflectionSubpage> reflectionSubpage) {
		startSubpage(context, reflectionSubpage, buildArgs(context));
	}

	/**
	 * Apply this to the bundle before it goes to a start method, since readExtras only sees what
	 * the launching arguments carried.
	 */
	public static final void putReflectedFlag(ArgumentBundle args) {
		args.putBoolean(reflectedExtraId, true);
	}

	public static final void startSubpage(Context context, Class<? extends ReflectionSubpage> reflectionSubpage, ArgumentBundle args) {
		start(context, reflectionSubpage, args);
	}

	public static final void startSubpageForResult(Activity activity, Class<? extends ReflectionSubpage> reflectionSubpage, ArgumentBundle args, ResourceRef resultId) {
		startForResultWithParams(activity, reflectionSubpage, args, resultId);
	}

	@Override
	protected final boolean isToolbarEnabled() {
		return false;
	}

	@Override
	protected final Class<ReflectionSubpage> getModelClass() {
		return ReflectionSubpage.class;
	}

	@Override
	protected final ActionBarConfig createActionBar() {
		ActionBarConfig config = new ActionBarConfig();
		config.getLeft().hide();
		config.getRight().remove();
		return config;
	}

	@Override
	protected final boolean shouldShowHeader() {
		return true;
	}

	@Override
	protected final void onPageReady() {
		super.onPageReady();
	}

	/**
	 * Starts as false and also serves as the fallback in readExtras, so a bundle without the flag
	 * leaves it false.
	 */
	private boolean reflected = false;

	@Override
	protected final void readExtras() {
		super.readExtras();
		reflected = getArgs().getBoolean(reflectedExtraId, reflected);
	}

	@Override
	protected final void handleBack() {
		// A reflected host closes quietly through finishSilently. Otherwise the current page
		// finishes with its result, and the base back handling runs only when there is no page.
		if (reflected)
			CsActivity.finishSilently(this);
		else if (getCurrentPage() != null)
			getCurrentPage().finishWithResult();
		else
			super.handleBack();
	}

}
