package de.zentedor.tools.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import app.util.AppConfig;
import app.util.ArgumentBundle;
import app.util.Bundler;
import app.util.ExtraBundle;
import app.util.ResourceRef;
import c.a.c.n.fragment.FragmentRegistry;
import c.a.c.n.fragment.ThreadFragment;
import de.zentedor.tools.ui.result.ResultData;
import de.zentedor.tools.ui.style.ScreenStyle;
import de.zentedor.tools.ui.theme.ThemeConfig;

/**
 * Base of every screen. Creation runs through {@link #onCreateActivity}, which prepares the
 * content with the state to be saved and then creates it from the saved state (null on a fresh
 * start). Results of started activities arrive by their request code at
 * {@link #handleResult}, then at registered result handlers, and an OK result nobody took at
 * {@link #onResult}.
 */
public abstract class CsActivity extends ActivityHost implements AppConfig.Provider
{
	private static final String fragmentsKey = "cs:fragments";

	private Bundler savedState = null;
	private Bundler stateBundler = null;
	private ExtraBundle extras = null;
	private FragmentRegistry fragments = null;
	private AppConfig config = null;

	// =============================================================================================
	// starting

	public static final ArgumentBundle createIntent(Context context, Class<? extends Activity> activityClass)
	{
		return new ArgumentBundle(context, activityClass);
	}

	public static final void start(Context context, ArgumentBundle args)
	{
		if (!(context instanceof Activity))
			args.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(args);
	}

	/**
	 * The result comes back to the activity under requestCode.
	 */
	public static final void launchForResult(Activity activity, int requestCode, ArgumentBundle args)
	{
		activity.startActivityForResult(args, requestCode);
	}

	/**
	 * Finishes without the closing animation.
	 */
	public static final void finishSilently(Activity activity)
	{
		activity.finish();
		activity.overridePendingTransition(0, 0);
	}

	// =============================================================================================
	// lifecycle

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if (!hasTitleBar())
			requestWindowFeature(Window.FEATURE_NO_TITLE);

		savedState = (savedInstanceState == null) ? null : new Bundler(savedInstanceState);
		final FragmentRegistry restored = (savedState == null) ? null
			: FragmentRegistry.restoreFromActivity(savedState.getBundler(fragmentsKey), this);
		stateBundler = new Bundler();
		fragments = (restored == null) ? new FragmentRegistry() : restored;

		onCreateActivity(savedState, restored);

		final ThemeConfig theme = getThemeConfig();
		if (theme != null)
			theme.applyTo(getWindow());
		final ScreenStyle style = createStyle();
		if (style != null)
			style.apply(getWindow());
	}

	/**
	 * @param savedInstanceState null on a fresh start
	 * @param fragmentRegistry the retained fragments, null when none were saved
	 */
	protected void onCreateActivity(Bundler savedInstanceState, FragmentRegistry fragmentRegistry)
	{
		onPrepareContent(stateBundler);
		onCreateContent(savedInstanceState, fragmentRegistry);
	}

	/**
	 * @param bundler the state this activity saves; views registered with it keep their state
	 */
	protected void onPrepareContent(Bundler bundler)
	{
	}

	protected void onCreateContent(Bundler savedState, FragmentRegistry registry)
	{
	}

	/**
	 * The state to be saved, where views are registered for saving.
	 */
	protected final Bundler getStateBundler()
	{
		return stateBundler;
	}

	/**
	 * True when this screen is recreated from a saved state.
	 */
	public final boolean isRestoring()
	{
		return savedState != null;
	}

	/**
	 * Keeps the state of view under key: it is saved with this screen and, when the screen is
	 * recreated, given back to the view at once.
	 */
	public final void putView(String key, View view)
	{
		stateBundler.register(key.hashCode(), view);
		if (savedState != null)
			savedState.restore(key.hashCode(), view);
	}

	/**
	 * The system bars of this screen, applied after creation. Null keeps the theme's bars.
	 */
	protected ScreenStyle createStyle()
	{
		return null;
	}

	/**
	 * Theme values applied once the content is created. Null keeps the manifest theme.
	 */
	protected ThemeConfig getThemeConfig()
	{
		return null;
	}

	/**
	 * Screens draw their own headers: the window title bar is shown only where this says so.
	 */
	protected boolean hasTitleBar()
	{
		return false;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		final Bundler state = new Bundler(outState);
		stateBundler.saveRegistered(state);
		state.putBundler(fragmentsKey, fragments.saveToActivity(this));
		onStateBundle(state);
	}

	protected void onStateBundle(Bundler savedInstanceState)
	{
	}

	@Override
	protected void onDestroy()
	{
		// Retained fragments outlive a recreation, but not the end of the screen.
		if (isFinishing())
			fragments.clear();
		super.onDestroy();
	}

	// =============================================================================================
	// retained fragments

	/**
	 * Adds a retained fragment under index; one that was there before is finished. The fragment
	 * is added to the fragment manager at once, so it can be started right away.
	 */
	public final <F extends ThreadFragment<?, ?>> F attachFragment(int index, F fragment)
	{
		getFragmentManager().beginTransaction().add(fragment, Integer.toString(index)).commitAllowingStateLoss();
		getFragmentManager().executePendingTransactions();
		fragments.setAt(index, fragment);
		return fragment;
	}

	// =============================================================================================
	// arguments and configuration

	/**
	 * The extras this activity was started with. Values put here stay for the life of the screen.
	 */
	public final ExtraBundle getExtras()
	{
		if (extras == null)
			extras = new ExtraBundle(getIntent().getExtras());
		return extras;
	}

	/**
	 * The launch intent; changes made here stay for the life of the screen.
	 */
	public final ArgumentBundle getArguments()
	{
		if (!(getIntent() instanceof ArgumentBundle))
			setIntent(new ArgumentBundle(getIntent()));
		return (ArgumentBundle) getIntent();
	}

	public final AppConfig getConfig()
	{
		if (config == null)
			config = new AppConfig(this);
		return config;
	}

	/**
	 * True when a caller waits for this screen's result.
	 */
	public final boolean isStartedForResult()
	{
		return getCallingActivity() != null;
	}

	public final int getRequestCode(ResourceRef request)
	{
		return ResourceRef.resolve(request, this);
	}

	// =============================================================================================
	// results

	@Override
	protected final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		final ResultData resultData = ResultData.wrap(data);
		if (handleResult(requestCode, resultCode, resultData))
			return;
		if (dispatchToHandlers(requestCode, resultCode, resultData))
			return;
		if (resultCode == RESULT_OK)
			onResult(requestCode, resultData);
	}

	/**
	 * @return true when the result was handled
	 */
	protected boolean handleResult(int requestCode, int resultCode, ResultData data)
	{
		return false;
	}

	/**
	 * An OK result that neither this activity nor a registered handler took.
	 */
	public void onResult(int requestCode, ResultData resultData)
	{
	}

	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		boolean allGranted = grantResults.length > 0;
		boolean denied = false;
		for (int result : grantResults)
		{
			if (result != android.content.pm.PackageManager.PERMISSION_GRANTED)
			{
				allGranted = false;
				denied = true;
			}
		}
		onPermissionsResult(requestCode, permissions, grantResults, allGranted, denied);
	}

	/**
	 * @param allGranted every asked permission was granted
	 * @param denied at least one was refused
	 */
	public void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults, boolean allGranted, boolean denied)
	{
	}

	// =============================================================================================
	// back and finish

	@Override
	public final void onBackPressed()
	{
		handleBackPressed();
	}

	protected void handleBackPressed()
	{
		finish();
	}

	/**
	 * Up navigation (the tool bar's left item) is the alternative back.
	 */
	@Override
	public final boolean onNavigateUp()
	{
		handleAlternativeBack();
		return true;
	}

	protected void handleAlternativeBack()
	{
		finish();
	}

	@Override
	public final void finish()
	{
		handleFinish();
	}

	protected void handleFinish()
	{
		super.finish();
	}
}
