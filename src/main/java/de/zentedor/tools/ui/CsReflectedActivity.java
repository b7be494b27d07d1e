/*
 * Hosts a screen whose content is a ReflectedItem subclass chosen at launch. The static helpers
 * store the item's class name in the launch arguments, and onCreateActivity reads it back,
 * instantiates the item, attaches it and lets it build its content. From then on the activity
 * forwards lifecycle calls, results, permission results, back presses, finish requests and theme
 * lookup to the item. It falls back to the base activity when there is no item or the item
 * declines. A missing or failing item shows a toast and finishes the activity, and an item must be
 * attached before any of its helpers run.
 */
package de.zentedor.tools.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.support.annotation.NonNull;
import app.resources.Ids;
import app.util.AndroidUtil;
import app.util.AppLog;
import app.util.ArgumentBundle;
import app.util.Bundler;
import app.util.ExtraBundle;
import app.util.ResourceRef;
import c.a.c.n.fragment.FragmentRegistry;
import c.a.c.n.fragment.ThreadFragment;
import de.zentedor.tools.ui.common.ItemException;
import de.zentedor.tools.ui.result.ResultData;
import de.zentedor.tools.ui.theme.ThemeConfig;

/**
 * {@link CsActivity} for {@link ReflectedItem}.
 */
@SuppressWarnings("unused")
public abstract class CsReflectedActivity<ReflectedType extends CsReflectedActivity.ReflectedItem> extends CsActivity {

    /**
     * Extra key under which the item's class name travels in the launch arguments.
     */
    private static final int subpageClassExtra = Ids.cs_intent_extra_id_subpage_class;

    // =============================================================================================

    protected static ArgumentBundle createIntent(
        final @NonNull Context context,
        final @NonNull Class<? extends CsReflectedActivity> activityClass,
        final @NonNull Class<? extends ReflectedItem> subpageClass
    ) {

        // Builds arguments for the given activity class and tags them with the item class;
        // starting the activity is left to the caller.
        final ArgumentBundle intent = new ArgumentBundle(context, activityClass);
        putSubpageClassExtra(subpageClass, intent);
        return intent;
    }

    protected final static void startForResult(
        final @NonNull Activity activity,
        final @NonNull Class<? extends ReflectedItem> subpageClass,
        final int requestCode,
        final @NonNull ArgumentBundle args
    ) {

        // The class name is written into the caller's args, so a bundle reused for another item is
        // overwritten.
        putSubpageClassExtra(subpageClass, args);
        CsActivity.launchForResult(activity, requestCode, args);
    }

    protected final static void startForResultWithParams(
        final @NonNull Activity activity,
        final @NonNull Class<? extends ReflectedItem> subpageClass,
        final @NonNull ResourceRef requestCode,
        final @NonNull ArgumentBundle args
    ) {

        startForResult(activity, subpageClass, requestCode.resolve(activity), args);
    }

    protected final static void start(
        final @NonNull Context context,
        final @NonNull Class<? extends ReflectedItem> subpageClass,
        final @NonNull ArgumentBundle args
    ) {

        putSubpageClassExtra(subpageClass, args);
        CsActivity.start(context, args);
    }

    private final static void putSubpageClassExtra(
        final @NonNull Class<? extends ReflectedItem> subpageClass,
        final ArgumentBundle args
    ) {

        // Stored as a name string; onCreateActivity turns it back into an instance.
        args.putString(subpageClassExtra, AndroidUtil.getClassName(subpageClass));
    }

    // =============================================================================================

    protected abstract @NonNull Class<? extends ReflectedType> getReflectedClass();

    // =============================================================================================

    private ReflectedType reflectedItem;

    /**
     * No item exists until onCreateActivity, so every forwarding method checks for null.
     */
    public CsReflectedActivity() {
        reflectedItem = null;
    }

    /**
     * While an item exists it receives every result here and the base handling is skipped; only
     * without an item does the result reach super.
     */
    @Override
    public final void onResult(final int requestCode, final ResultData resultData) {

        if (reflectedItem != null) {
            reflectedItem.onItemResult(requestCode, resultData);

        } else {
            super.onResult(requestCode, resultData);
        }
    }

    @Override
    public final void onPermissionsResult(
        final int requestCode,
        final String[] permissions,
        final int[] grantResults,
        final boolean allGranted,
        final boolean denied
    ) {

        // The item gets the first chance; the base handling runs when there is no item or the item
        // returns false.
        if ((reflectedItem == null)
            || (!reflectedItem.handlePermissionsResult(requestCode, permissions, grantResults, allGranted, denied))
        ) {
            super.onPermissionsResult(requestCode, permissions, grantResults, allGranted, denied);
        }
    }

    @Override
    protected final void onStateBundle(final Bundler savedInstanceState) {
        // The base state is written first, then the item adds its own to the same bundler.
        super.onStateBundle(savedInstanceState);

        if (reflectedItem != null) {
            reflectedItem.saveState(savedInstanceState);
        }
    }

    @Override
    protected final void onCreateActivity(final Bundler savedInstanceState,
                                          final FragmentRegistry fragmentRegistry) {

        super.onCreateActivity(savedInstanceState, fragmentRegistry);

        // getReflectedClass and the stored name both go to newInstanceByName; a null result ends
        // the activity with the generic error toast.
        final String className = getExtras().getString(subpageClassExtra);
        reflectedItem = (ReflectedType) AndroidUtil.newInstanceByName(getReflectedClass(), className);

        if (reflectedItem == null) {

            if (AppLog.enabled) {
                AppLog.logError(this, "could not reflect item: " + className);
            }

            showErrorAndFinish(null);

        } else {

            // Attached before onCreateItem, because all the item's helpers go through the
            // activity.
            reflectedItem.attachActivity(CsReflectedActivity.this);

            try {
                reflectedItem.onCreateItem(savedInstanceState, fragmentRegistry);

            } catch (final ItemException e) {
                AppLog.logDebug(this, e, true);

                // Dropped before finishing, so later lifecycle calls fall back to the base
                // activity instead of reaching a half-built item.
                reflectedItem = null;

                if (AppLog.enabled) {
                    AppLog.logError(this, "could not finish onCreateItem successfully: " + className);
                }

                showErrorAndFinish(e);
            }
        }
    }

    @Override
    protected final boolean handleResult(final int requestCode, final int resultCode,
                                                 final ResultData resultData) {

        // Only a true return from the item stops the base handling.
        if ((reflectedItem != null) && reflectedItem.onActivityResult(requestCode, resultCode, resultData)) {

            if (AppLog.enabled) {
                AppLog.logDebug(reflectedItem, "onActivityResult succeeded");
            }

            return true;

        } else {

            return super.handleResult(requestCode, resultCode, resultData);
        }
    }

    @Override
    protected final ThemeConfig getThemeConfig() {

        final ReflectedType item = reflectedItem;

        // Before onCreateActivity has created the item, or when the item returns null, the base
        // theme is used.
        final ThemeConfig theme = (item == null) ? null : item.createThemeConfig();

        return (theme == null) ? super.getThemeConfig() : theme;
    }

    @Override
    protected final void onDestroy() {

        if (reflectedItem != null) {
            AppLog.logDebug(reflectedItem, "onDestroy()");
        }

        // Cleared before super.onDestroy, so nothing after this point reaches the item.
        reflectedItem = null;
        super.onDestroy();
    }

    /**
     * Start and resume reach the item after the base activity and stop reaches it before, so the
     * item runs inside the activity's started period.
     */
    @Override
    protected final void onResume() {
        super.onResume();

        if (reflectedItem != null) {
            reflectedItem.onResume();
        }
    }

    @Override
    protected final void onStart() {
        super.onStart();

        if (reflectedItem != null) {
            reflectedItem.onStart();
        }
    }

    @Override
    protected final void onStop() {
        if (reflectedItem != null) {
            reflectedItem.onStop();
        }
        super.onStop();
    }

    @Override
    protected final void handleBackPressed() {

        // Back reaches the base handler only when an item exists and its onBackPressed returns
        // false; with no item the press is not passed on here.
        if ((reflectedItem != null) && (!reflectedItem.onBackPressed())) {
            super.handleBackPressed();
        }
    }

    @Override
    protected final void handleFinish() {

        // A non-finishable item blocks the finish entirely; a finishable one gets onFinish before
        // the base finish runs. Without an item the finish proceeds.
        if (reflectedItem != null) {

            if (reflectedItem.isFinishable()) {
                reflectedItem.onFinish();

            } else {

                if (AppLog.enabled) {
                    AppLog.logDebug(this, "reflected item is not finishable");
                }

                return;
            }
        }

        super.handleFinish();
    }

    @Override
    protected final void handleAlternativeBack() {

        if ((reflectedItem != null) && (!reflectedItem.onBackPressedAlternatively())) {
            super.handleAlternativeBack();
        }
    }

    /**
     * With no exception a fixed platform string is shown, otherwise the exception's localized
     * message, and then super.finish ends the activity.
     */
    private final void showErrorAndFinish(final Exception e) {

        if (e == null) {
            CsViewUtils.showToast(this, android.R.string.httpErrorUnsupportedScheme, 0);

        } else {
            CsViewUtils.showToast(this, e.getLocalizedMessage(), 0);
        }

        super.finish();
    }


    // =============================================================================================
    //region ~ Nested Classes ~

    /**
     * The content of a {@link CsReflectedActivity}: created by its class name from the launch
     * arguments, it receives the activity's lifecycle and results and acts through it.
     */
    public abstract static class ReflectedItem {

        /**
         * Set by attachActivity; the helpers below dereference it, so none may be called before
         * attaching.
         */
        private CsReflectedActivity<?> activity = null;
        /**
         * Last code given to setResult; starts as RESULT_CANCELED.
         */
        private int resultCode = Activity.RESULT_CANCELED;

        public ReflectedItem() {
        }

        final void attachActivity(final CsReflectedActivity<?> activity) {
            this.activity = activity;
        }

        /**
         * Prepares the content with the state to be saved, then creates it.
         */
        final void onCreateItem(final Bundler savedInstanceState, final FragmentRegistry fragmentRegistry) {
            // An ItemException from either hook propagates to onCreateActivity, which drops the
            // item and finishes.
            onPrepareContent(activity.getStateBundler());
            onInit(savedInstanceState, fragmentRegistry);
        }

        // =========================================================================================
        // hooks

        /**
         * @param bundler the state the activity saves; views registered with it keep their state
         */
        protected void onPrepareContent(final Bundler bundler) {
        }

        /**
         * @param savedInstanceState null on a fresh start
         * @param fragmentRegistry the retained fragments, null when none were saved
         */
        protected void onInit(final Bundler savedInstanceState, final FragmentRegistry fragmentRegistry) {
        }

        /**
         * Called from onStateBundle after the activity's own state is written.
         */
        protected void saveState(final Bundler state) {
        }

        /**
         * @return true when the result was handled
         */
        protected boolean onActivityResult(final int requestCode, final int resultCode, final ResultData data) {
            return false;
        }

        /**
         * An OK result that was not handled in {@link #onActivityResult}.
         */
        protected void onItemResult(final int requestCode, final ResultData data) {
        }

        /**
         * @return true when the permission result was handled
         */
        protected boolean handlePermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults,
                                                  final boolean allGranted, final boolean denied) {
            return false;
        }

        /**
         * Null keeps the activity's theme.
         */
        protected ThemeConfig createThemeConfig() {
            return null;
        }

        protected void onStart() {
        }

        protected void onResume() {
        }

        protected void onStop() {
        }

        /**
         * @return true when back was handled here
         */
        protected boolean onBackPressed() {
            return false;
        }

        /**
         * Reached from handleAlternativeBack; returning false lets the base activity handle it.
         */
        protected boolean onBackPressedAlternatively() {
            return false;
        }

        /**
         * Returning false makes handleFinish ignore the finish request, and onFinish is not
         * called.
         */
        protected boolean isFinishable() {
            return true;
        }

        protected void onFinish() {
        }

        // =========================================================================================
        // the activity

        public final CsReflectedActivity<?> getActivity() {
            return activity;
        }

        /**
         * The attached activity itself serves as the context; null before attaching.
         */
        public final Context getContext() {
            return activity;
        }

        public final Context getApplicationContext() {
            return activity.getApplicationContext();
        }

        protected final ExtraBundle getExtras() {
            return activity.getExtras();
        }

        protected final int getRequestCode(final ResourceRef request) {
            return activity.getRequestCode(request);
        }

        protected final String getString(final int resId) {
            return activity.getString(resId);
        }

        protected final void setLayout(final int layoutId) {
            activity.setContentView(layoutId);
        }

        /**
         * The cast is unchecked, so a view of another type fails only where the result is
         * assigned; an id with no view gives null.
         */
        protected final <V extends View> V findView(final int id) {
            return (V) activity.findViewById(id);
        }

        /**
         * Like findView, but a missing view ends the creation of the item.
         */
        protected final <V extends View> V requireView(final int id) {
            final V view = findView(id);
            if (view == null) {
                // ItemException is unchecked; within this class only onCreateActivity's handling
                // around onCreateItem catches it.
                throw new ItemException("missing view: " + id);
            }
            return view;
        }

        /**
         * The root of the content set with setLayout.
         */
        protected final View getRootView() {
            // android.R.id.content is the platform container that setContentView fills, so its
            // first child is the inflated layout root.
            final ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
            return ((content == null) || (content.getChildCount() == 0)) ? null : content.getChildAt(0);
        }

        protected final <F extends ThreadFragment<?, ?>> F attachFragment(final int index, final F fragment) {
            return activity.attachFragment(index, fragment);
        }

        /**
         * True while someone waits for this screen's result.
         */
        protected final boolean isActive() {
            return activity.isStartedForResult();
        }

        /**
         * Sets the result the screen hands back when it finishes.
         */
        protected final void setResult(final int resultCode) {
            setResult(resultCode, null);
        }

        /**
         * Values the caller attached to the launch ({@link ResultExtras}) go back with the result.
         */
        protected final void setResult(final int resultCode, ResultData data) {
            this.resultCode = resultCode;
            // data may be null; the value returnWith gives back decides which setResult overload
            // runs.
            data = ResultExtras.returnWith(activity.getIntent(), data);
            if (data == null) {
                activity.setResult(resultCode);
            } else {
                activity.setResult(resultCode, data);
            }
        }

        protected final int getResultCode() {
            return resultCode;
        }

        public final void finish() {
            activity.finish();
        }
    }

    /**
     * Accepts any ReflectedItem subclass and exposes the protected launch helpers publicly; the
     * two nested classes add only a launcher that names their own activity class.
     */
    public abstract static class SimpleActivity extends CsReflectedActivity<ReflectedItem> {

        public static final class OsTransparent extends SimpleActivity {

            public static final ArgumentBundle createLaunchIntent(
                final @NonNull Context context,
                final @NonNull Class<? extends ReflectedItem> subpageClass
            ) {

                return createIntent(context, OsTransparent.class, subpageClass);
            }
        }

        public static final class OsLowTransparent extends SimpleActivity {

            public static final ArgumentBundle createLaunchIntent(
                final @NonNull Context context,
                final @NonNull Class<? extends ReflectedItem> subpageClass
            ) {

                return createIntent(context, OsLowTransparent.class, subpageClass);
            }
        }

        /**
         * ReflectedItem.class as the bound means any item class name is accepted.
         */
        @Override
        protected @NonNull Class<ReflectedItem> getReflectedClass() {
            return ReflectedItem.class;
        }

        public final static ArgumentBundle createIntent(
            final @NonNull Context context,
            final @NonNull Class<? extends CsReflectedActivity> activityClass,
            final @NonNull Class<? extends ReflectedItem> subpageClass
        ) {
            return CsReflectedActivity.createIntent(context, activityClass, subpageClass);
        }

        public final static void startForResult2(
            final @NonNull Activity activity,
            final @NonNull Class<? extends ReflectedItem> subpageClass,
            final int requestCode,
            final @NonNull ArgumentBundle args
        ) {
            CsReflectedActivity.startForResult(activity, subpageClass, requestCode, args);
        }

        public final static void startForResultWithParams2(
            final @NonNull Activity activity,
            final @NonNull Class<? extends ReflectedItem> subpageClass,
            final @NonNull ResourceRef requestCode,
            final @NonNull ArgumentBundle args
        ) {
            CsReflectedActivity.startForResultWithParams(activity, subpageClass, requestCode, args);
        }

        public final static void start4(
            final @NonNull Context context,
            final @NonNull Class<? extends ReflectedItem> subpageClass,
            final @NonNull ArgumentBundle args
        ) {
            CsReflectedActivity.start(context, subpageClass, args);
        }
    }

    //endregion
    // =============================================================================================


    // =============================================================================================
    //region ~ Nested Classes ~

    public static abstract class DefaultReflectedItem extends ReflectedItem {

        public DefaultReflectedItem() {
            super();
        }

        /**
         * Returns a new config on every call and never null, so an activity holding this item
         * never falls back to the base theme; the accent color is fixed.
         */
        @Override
        protected final ThemeConfig createThemeConfig() {

            final ThemeConfig theme = new ThemeConfig();
            theme.getOptions().apply();
            theme.getAccent().setColor(0xff00ff);

            return theme;
        }

        // =========================================================================================

        /**
         * @see #onBackPressedAlternatively()
         */
        @Override
        protected final boolean onBackPressed() {
            // Both back paths return true, so the base back handling never runs for these items.
            return onBackPressedAlternatively();
        }

        /**
         * Shows {@link ErrorDisplay} unless {@link #suppressErrorDisplay()} returns TRUE.
         * Always returns TRUE.
         */
        @Override
        protected final boolean onBackPressedAlternatively() {

            // Since both back methods are final, subclasses can change this only through
            // suppressErrorDisplay.
            if (!suppressErrorDisplay()) {
                ErrorDisplay.show(getActivity());
            }

            return true;
        }

        // =========================================================================================

        /**
         * Return TRUE to skip {@link ErrorDisplay} in {@link #onBackPressedAlternatively()}.
         * <p>
         * Default: FALSE.
         *
         * @return TRUE, to skip the error display. Otherwise FALSE.
         * @see #onBackPressedAlternatively()
         * @see ErrorDisplay
         */
        protected boolean suppressErrorDisplay() {
            return false;
        }

        // =========================================================================================
    }

//endregion
// =============================================================================================


}
