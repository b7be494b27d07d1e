/*
 * Runs a chain of downloads on a handler thread: toLabels turns the starting reader into path
 * suffixes, each requested in turn at the target's SSID plus the suffix and bound to the target's
 * Network when there is one. Each accepted response reader replaces the current reader for the
 * next step, while null or invalid ones are retried. When the suffixes run out or the loader
 * stops, the listener is told once and getResult unwraps the last reader.
 */
package app.model.props;

import android.annotation.SuppressLint;
import android.net.Network;
import android.os.Build;

import java.util.List;

import app.download.ParsedDownloader;
import app.text.callback.Callback;
import app.util.AppConfig;
import app.util.AppLog;
import app.util.JsonReader;
import app.util.thread.ResultCallback;
import app.util.thread.ResultProvider;
import c.a.c.n.fragment.HandlerThreadRunner;

abstract class WifiDataLoader<Reader extends JsonReader.TokenHandler, ResultType> extends HandlerThreadRunner implements Callback<Object>, ResultCallback<Callback<Object>>, ResultProvider<ResultType> {

	private final boolean useMaxInterval;
	private final long intervalMs;
	private final long maxIntervalMs;
	private final int maxRetries;
	private final WifiNetworkEntry target;
	private Reader reader;
	private ParsedDownloader.ParsedTask<Reader> currentRequest = null;
	private Callback<Object> callback;
	private List<String> lines = null;
	private int lineIndex = 0;
	private int retryCount = 0;

	WifiDataLoader(AppConfig config, WifiNetworkEntry target, Reader initialReader, int maxRetries, long minIntervalMs, long maxIntervalMs, boolean lazy) {
		super(config);
		this.target = target;
		this.reader = initialReader;
		this.maxRetries = maxRetries;
		this.intervalMs = minIntervalMs;
		// The longer interval is clamped to at least the shorter; min 500 and max 200 give 500 for
		// both.
		this.maxIntervalMs = Math.max(maxIntervalMs, minIntervalMs);
		this.useMaxInterval = lazy;
	}

	void onRequestStarted(ParsedDownloader<?> loader) {
	}

	boolean isValid(Reader reader) {
		return true;
	}

	protected abstract List<String> toLabels(Reader reader);

	@SuppressLint("MissingPermission")
	private final void scheduleNext(boolean allowInterrupt, boolean useMaxInterval) {
		if (this.reader == null || this.isInterrupted() || this.lines == null || this.lineIndex >= this.lines.size()) {
			this.stopHandlerThread();
		} else {
			// allowInterrupt decides whether to wait first; the wait uses maxIntervalMs after a
			// failed attempt and intervalMs otherwise.
			if (allowInterrupt) {
				long interval = (useMaxInterval) ? this.maxIntervalMs : this.intervalMs;
				if (interval > 0L) {
					if (AppLog.enabled) {
						AppLog.logDebug(this, "sleep: " + String.valueOf(interval) + " ms");
					}
					this.sleepInterruptibly(interval, 100L);
				}
			}
			// Creating the request under the lock that interrupt also holds means no request
			// starts after interrupt has cleared currentRequest.
			synchronized (this) {
				if (!this.isInterrupted()) {
					String line = this.lines.get(this.lineIndex++);
					this.currentRequest = new ParsedDownloader.ParsedTask<Reader>(this.runner, this.reader);
					this.onRequestStarted(this.currentRequest);
					this.currentRequest.setUrl(this.target.getSsid() + line);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
						Network network = this.target.getNetwork();
						if (network != null) {
							this.currentRequest.setNetwork(network);
						}
					}
					this.currentRequest.setListener(this);
					this.currentRequest.start();
				} else {
					this.stopHandlerThread();
				}
			}
		}
	}

	final void stopHandlerThread() {
		// The callback is taken under the lock, so onResult fires at most once even if stop
		// runs twice.
		Callback<Object> callback = this.takeCallback();
		if (callback != null) {
			callback.onResult(this);
		}
		this.interrupt();
	}

	private final synchronized Callback<Object> takeCallback() {
		Callback<Object> callback = this.callback;
		this.callback = null;
		return callback;
	}

	/**
	 * Clearing callback here means an outside interrupt never notifies the listener; only
	 * stopHandlerThread takes the callback before interrupting.
	 */
	@Override
	public final void interrupt() {
		synchronized (this) {
			this.callback = null;
			ParsedDownloader.ParsedTask<Reader> reqest = this.currentRequest;
			this.currentRequest = null;
			if (reqest != null) {
				reqest.interrupt();
			}
			super.interrupt();
		}
	}

	@Override
	public void setListener(Callback<Object> callback) {
		this.callback = callback;
	}

	@Override
	public final void run() {
		// A null or empty suffix list ends at once with a null result.
		this.lines = this.toLabels(this.reader);
		if (this.lines == null || this.lines.isEmpty()) {
			this.reader = null;
			this.stopHandlerThread();
		} else {
			// The first request waits intervalMs only when the loader was built as lazy.
			this.scheduleNext(this.useMaxInterval, false);
		}
	}

	@Override
	public final void onResult(Object request) {
		boolean adjusted;
		synchronized (this) {
			// Results from a request that was replaced or cancelled are ignored.
			if (request != this.currentRequest) {
				return;
			}
			Reader newValue = this.currentRequest.getResult();
			adjusted = false;
			// With maxRetries 3, the first two bad results move lineIndex back to repeat the
			// suffix; the third is accepted even if null, which stops the chain at the next
			// scheduleNext.
			if (++this.retryCount < this.maxRetries && (newValue == null || !this.isValid(newValue))) {
				if (AppLog.enabled) {
					AppLog.logError(this, "request failed. try to reload data. (trial " + String.valueOf(this.retryCount + 1) + "/" + String.valueOf(this.maxRetries) + ")");
				}
				this.lineIndex = Math.max(this.lineIndex - 1, 0);
				adjusted = true;
			} else {
				this.reader = newValue;
				this.retryCount = 0;
			}
		}
		this.scheduleNext(true, adjusted);
	}

	@Override
	public ResultType getResult() {
		return this.reader != null ? this.unwrap(this.reader) : null;
	}

	abstract ResultType unwrap(Reader reader);
}
