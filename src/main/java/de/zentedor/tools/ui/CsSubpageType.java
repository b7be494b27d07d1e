/*
 * Runs one page of a host activity as a background thread. run() loads through the subclass's
 * onLoad() and then tells the finish listener, unless the page was cancelled. Before and after
 * loading it can ask the host for runtime permissions and wait for the answer. A blocking page
 * keeps its thread waiting after loading until a data callback makes it active or it is cancelled,
 * and results reach the subclass only while such a page is active. cancel() unbinds the page from
 * its host and interrupts the thread, which isCancelled() also treats as cancellation.
 */
package de.zentedor.tools.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Keep;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import app.resources.ids.LayoutIds;
import app.resources.StringIds;
import app.base.core.text.HostBinder;
import app.text.Strings;
import app.util.AppConfig;
import app.util.AppLog;
import app.util.ArgumentBundle;
import app.util.FeatureUtil;
import app.util.ResourceRef;
import app.base.core.util.permission.PermissionCallback;
import app.base.core.util.task.SubpageHost;
import app.api.LoaderListener;
import app.api.response.RequestTask;
import de.zentedor.tools.ui.result.ResultData;

import java.util.List;

/**
 * Each instance is a Thread and can be started only once; host, listener and blocking mode must be
 * set before start(), since run() calls the listener directly.
 */
public abstract class CsSubpageType extends Thread implements SubpageHost, LoaderListener, AppConfig.ActionContext, AppConfig.Provider {
  /**
   * Called on the page's own thread when run() ends without cancellation.
   */
  public interface OnFinishListener {
   public abstract void onFinished(CsSubpageType subpage);
  }
  
  private View contentView = null;
  protected boolean loading = false;
  protected boolean active = false;
  private CsSubpageActivity<?> host;
  /**
   * Cleared once a RequestTask arrives through onDataReceived(), which suppresses the
   * no-connection toast in checkConnectionOrFinish().
   */
  private boolean showNetworkError = true;
  private boolean cancelled = false;
  /**
   * Set when deliver() hands a result to onDeliver(), and cleared at the start of execute().
   */
  private boolean resultPending = false;
  private OnFinishListener listener;
  /**
   * Handshake between requestPermissions() and its callback: set before the request, cleared by
   * the callback to release the wait.
   */
  private boolean permissionRequestPending = false;
  private boolean wrappedInLayout = false;
  private final Object payload;

  //
  // modal support
  //
  
  private boolean blocking;

  /**
   * An instance made here has no host, listener or payload until attach() or attachModal() is
   * called.
   */
  @Keep
  public CsSubpageType() {
    payload = null;
    host = null;
    listener = null;
    blocking = false;
  }
  
  protected CsSubpageType(CsSubpageActivity<?> host, OnFinishListener listener, Object payload, boolean blocking) {
    this.host = host;
    this.listener = listener;
    this.payload = payload;
    HostBinder.bind(this, host);
    this.blocking = blocking;
  }
  
  protected CsSubpageType(CsSubpageActivity<?> host, boolean blocking) {
    // The host also serves as the finish listener, and no payload is passed.
    this(host, host, null, blocking);
  }

  /**
   * Drops the result when cancelled or when a blocking page is not yet active; resultPending is
   * set first so isResultPending() is true during onDeliver().
   */
  private final void deliver(int requestCode, Object data) {
    if (isCancelled())
      return;
    if (blocking && !active)
      return;
    resultPending = true;
    onDeliver(requestCode, data);
  }
  
  public boolean shouldRetry() {
    return false;
  }

  public void onPause() {
    if (AppLog.enabled)
      AppLog.logInfo(this, "onPause()");
  }

  /**
   * The finish flag selects the phase: false before onLoad(), true after. Nothing happens for a
   * null list, a request code of 0 (only logged) or a missing host.
   */
  private final void requestPermissions(final boolean finish) {
    final List<FeatureUtil.PermissionType> permissions = getPermissions(finish);
    if (permissions != null) {
      final int requestCode = getPermissionRequestCode();
      if (requestCode == 0) {
        if (AppLog.enabled)
          AppLog.logError(this, "Permissions needed, but getPermissionsRequestCode() return 0!");
      } else {
        CsSubpageActivity<?> subpageHost = getHost();
        if (subpageHost != null) {
          PermissionCallback callback = new PermissionCallback() {

            @Override
            public final void onPermissionResult(CsSubpageActivity<?> subpageHost, int requestCode, String[] permissions, int[] grantResults, boolean shouldRetry, boolean startAgain) {
              // When a retry is coming the flag is still cleared below. A non-retried result
              // cancels this subpage and finishes the host only when canContinue() returns false.
              if (!shouldRetry) {
                FeatureUtil.handlePermissionResult(subpageHost, permissions, grantResults);
                if (!canContinue(finish)) {
                  cancel();
                  finishHost();
                }
              }
              permissionRequestPending = false;
            }
          };
          permissionRequestPending = true;
          subpageHost.requestPermissions(requestCode, callback, permissions);
          // wait until the permission result has arrived
          while (!isCancelled()) {
            if (!permissionRequestPending)
              break;
          }
          permissionRequestPending = false;
        }
      }
    }
  }
  
  /**
   * Synchronized with isLoading() so the waiting thread sees the change; clearing loading ends the
   * wait in execute().
   */
  private final synchronized void setActive(boolean active) {
    this.active = active;
    loading = false;
  }
  
  private final void execute(Object payload) {
    resultPending = false;
    if (isCancelled())
      return;
    // A blocking page that is already loading skips a second load and goes straight to waiting.
    if (!blocking || !loading) {
      loading = true;
      requestPermissions(false);
      // Cancellation during the first permission wait, such as a denied permission whose
      // canContinue() returns false, skips onLoad() entirely.
      if (!isCancelled()) {
        onLoad(payload);
        requestPermissions(true);
      }
    }
    // Non-blocking subpages return right after loading. Blocking ones poll every 100 ms, and
    // setActive() or cancellation ends this wait.
    if (!blocking)
      return;
    while (isLoading() && !isCancelled()) {
      try {
        Thread.sleep(100L);
      } catch (InterruptedException e) {
        AppLog.logDebug(this, e, true);
        // Restoring the interrupt makes isCancelled() true, so the loop exits on its next check.
        Thread.currentThread().interrupt();
      }
    }
  }
  
  private synchronized final boolean isLoading() {
    return loading;
  }

  protected final int resolveResource(ResourceRef resourceRef) {
    return resourceRef.resolve(host);
  }

  @Override
  public final Context getContext() {
    return getHost();
  }

  protected final String getString(int resourceId, String defaultValue) {
    return Strings.resourceString(getContext(), resourceId, defaultValue);
  }
  
  protected List<FeatureUtil.PermissionType> getPermissions(boolean finish) {
    return null;
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // do nothing
  }

  protected final void setResultWithIntent(int resultCode, Intent data) {
    final Activity host = getHost();
    if (host != null)
      host.setResult(resultCode, data);
  }

  /**
   * Example: a ResultData is passed through unchanged, another ArgumentBundle is converted with
   * toResultItem(), and null reaches the host as a null result item.
   */
  protected final void setResultData(final int resultCode, final ArgumentBundle argumentBundle) {
    ResultData resultItem = null;
    if (argumentBundle != null) {
      if (argumentBundle instanceof ResultData)
        resultItem = (ResultData)argumentBundle;
      else {
        setResultItem(resultCode, argumentBundle.toResultItem());
        return;
      }
    }
    setResultItem(resultCode, resultItem);
  }

  protected final void setResultItem(int resultCode, ResultData resultItem) {
    CsSubpageActivity<?> host = getHost();
    if (host != null)
      host.setResultItem(resultCode, resultItem);
  }

  //
  // callbacks
  //
  
  protected abstract void onDeliver(int resultCode, Object payload);

  protected final void inflateView(LayoutInflater layoutInflater) {
    int layoutId = getLayoutResId();
    // A layout id of 0 falls back to the under-construction layout, so a subclass without a layout
    // still shows a page.
    if (layoutId == 0)
      layoutId = LayoutIds.cs_lay_under_construction;
    View view = layoutInflater.inflate(layoutId, null);
    int windowInsets = getWindowInsets();
    // Nonzero insets wrap the inflated view in a vertical CsFitsSystemWindowsLinearLayout;
    // isWrapped() reports which case applied.
    if (windowInsets == 0) {
      wrappedInLayout = false;
      contentView = view;
    } else {
      CsFitsSystemWindowsLinearLayout csLayout = new CsFitsSystemWindowsLinearLayout(layoutInflater.getContext());
      csLayout.setOrientation(LinearLayout.VERTICAL);
      csLayout.setFitsSystemWindowsAttributes(windowInsets);
      csLayout.addView(view);
      wrappedInLayout = true;
      contentView = csLayout;
    }
  }

  public void attach(CsSubpageActivity<?> host) {
    attachListener(host, host, false);
  }
  
  /**
   * Replaces host, listener and blocking mode and rebinds the page; call before start(), since
   * run() and execute() read these fields.
   */
  protected final void attachListener(CsSubpageActivity<?> host, OnFinishListener listener, boolean isModal) {
    this.host = host;
    this.listener = listener;
    this.blocking = isModal;
    HostBinder.bind(this, this.host);
  }
  
  //
  // modal support
  //
  
  protected final void attachModal(CsSubpageActivity<?> host, boolean isModal) {
    attachListener(host, host, isModal);
  }
  
  @Override
  public void onDataReceived(Object data, boolean isModalResult) {
    // Only blocking pages react; a non-blocking page ignores the callback.
    if (blocking) {
      if (data != null && data instanceof RequestTask)
        showNetworkError = false;
      if (!isModalResult)
        handleData(data);
      // Example: onResult(task, true) makes the page active and ends the wait, so deliveries pass;
      // onResult(task, false) first calls handleData() and leaves it inactive, so
      // checkConnectionOrFinish() finishes the host without a toast.
      setActive(isModalResult);
    }
  }

  /**
   * A request or loader that reports to this page: handled as data received.
   */
  @Override
  public void onResult(Object sender, boolean success) {
    onDataReceived(sender, success);
  }

  protected boolean handleResultItem(int requestCode, int resultCode, ResultData resultItem) {
    return false;
  }
  
  protected boolean handleMenu(Menu menu) {
    return false;
  }

  protected boolean handleMenuItem(MenuItem menuItem) {
    return false;
  }
  
  protected final boolean handleTextAction(String text, TextView textView) {
    CsSubpageActivity<?> host = getHost();
    return host != null && host.handleTextAction(text, textView);
  }
  
  protected int registerContextMenu(View view) {
    // Returns 0 for any view; needs an attached host.
    getHost().registerForContextMenu(view);
    return 0;
  }
  
  @Override
  public final AppConfig getConfig() {
    return getHost().getConfig();
  }
  
  protected final void deliverDefault(int resultCode) {
    deliver(resultCode, payload);
  }

  protected abstract void onDeliverAsync(int resultCode, Object payload);

  protected boolean canContinue(boolean finish) {
    return true;
  }

  protected final <E extends View> E findView(int resourceId) {
    return findViewInContent(resourceId);
  }
  
  protected final CsActionList findActionList(int resourceId) {
    return (CsActionList)findView(resourceId);
  }
  
  public void onVisibilityChanged(boolean visible) {
    // do nothing
  }

  protected final CsButton findButton(int resourceId) {
    return (CsButton)findView(resourceId);
  }

  protected final CsButtonExtended findButtonExtended(int resourceId) {
    return (CsButtonExtended)findView(resourceId);
  }

  protected final boolean checkConnectionOrFinish() {
    // Only an inactive blocking page that is not cancelled counts as having no connection.
    if (isCancelled() || !blocking || active)
      return true;
    
    // The toast is skipped after a RequestTask arrived or when the host is already finishing, but
    // the host is finished and false is returned either way.
    if (showNetworkError && !isHostFinishing()) {
      Activity activity = getHost();
      CsViewUtils.showToast(activity, StringIds.cs_error_noInternetConnection_override, Toast.LENGTH_LONG);
    }
    getHost().finish();
    return false;
  }
  
  protected final CsTextView findCsTextView(int resourceId) {
    return (CsTextView)findView(resourceId);
  }

  public void refresh() {
    // Cancelling ends the waits in execute() and keeps run() from calling the listener; a Thread
    // cannot be started twice.
    CsViewUtils.detachView(getContentView());
    cancel();
  }

  protected boolean handleData(Object data) {
    return false;
  }
  
  protected final ImageView findImageView(int resourceId) {
    return (ImageView)findView(resourceId);
  }

  protected final void finishHost() {
    CsSubpageActivity<?> host = getHost();
    if (host != null)
      host.finish();
  }

  //
  // base operations
  //
  
  protected abstract void onLoad(Object payload);

  protected final LinearLayout findLinearLayout(int resourceId) {
    return (LinearLayout)findView(resourceId);
  }

  protected CsSubpageActivity<?> getHost() {
    return host;
  }

  protected final CsSubpageActivity<?> getActivity() {
    return getHost();
  }
  
  public final View getContentView() {
    return contentView;
  }

  protected final ListView findListView(int resourceId) {
    return (ListView)findView(resourceId);
  }
  
  protected int getWindowInsets() {
    return 0;
  }

  protected final RelativeLayout findRelativeLayout(int resourceId) {
    return (RelativeLayout)findView(resourceId);
  }

  protected final ArgumentBundle getResultData() {
    CsSubpageActivity<?> host = getHost();
    // Without a host, a new ArgumentBundle built with a null Context is returned instead of null.
    return host != null ? host.getArguments() : new ArgumentBundle((Context) null);
  }

  protected final TextView findTextView(int resourceId) {
    return (TextView)findView(resourceId);
  }
  
  protected int getPermissionRequestCode() {
    return 0;
  }

  protected final VideoView findVideoView(int resourceId) {
    return (VideoView)findView(resourceId);
  }

  protected abstract int getLayoutResId();
  
  protected final <E extends View> E findViewInContent(int resourceId) {
    // Null before inflateView() has run; the cast is unchecked, so a wrong view type fails where
    // the caller uses the result.
    if (contentView == null)
      return null;
    
    return (E)contentView.findViewById(resourceId);
  }
  
  final boolean isWrapped() {
    return wrappedInLayout;
  }

  protected final WebView findWebView(int resourceId) {
    return (WebView)findView(resourceId);
  }

  public final boolean isResultPending() {
    return resultPending;
  }

  protected final String getStringResource(int resourceId) {
    return getString(resourceId, "");
  }

  protected final boolean isHostFinishing() {
    return getHost() != null ? getHost().isFinishing() : false;
  }
  
  protected final boolean isCancelled() {
    // Interruption counts as cancellation, so cancel() and an outside interrupt() both stop
    // loading and waiting.
    return cancelled || isInterrupted();
  }
  
  /**
   * Same gate as deliver(), but resultPending is not set and the result goes to onDeliverAsync().
   */
  protected final void deliverNow(int resultCode) {
    if (isCancelled())
      return;
    if (blocking && !active)
      return;
    onDeliverAsync(resultCode, payload);
  }

  public final boolean isHostResultPending() {
    return host.isResultPending();
  }
  
  protected final void setResultCode(int resultCode) {
    Activity activity = getHost();
    if (activity != null)
      activity.setResult(resultCode);
  }

  public void onResume() {
    if (AppLog.enabled)
      AppLog.logInfo(this, "onResume()");
  }
  
  public final void dismissHost() {
    getHost().dismiss();
  }

  public final void cancel() {
    // The flag is set before interrupt() so the interrupted thread sees a cancelled page at every
    // check.
    cancelled = true;
    interrupt();
    HostBinder.unbind(this);
  }
  
  @Override
  public void run() {
    execute(payload);
    // A cancelled page never reports completion to its listener.
    if (!isCancelled())
      listener.onFinished(this);
  }
}
