package app.text;

import app.util.thread.StopListener;
import c.a.c.n.fragment.ThreadFragment;

import java.util.List;

import de.zentedor.tools.ui.alignments.TickListener;
import de.zentedor.tools.ui.threads.DurationListener;

/**
 * A thread that ticks every interval ms until its timeout has run out (0 runs until interrupted),
 * and then tells its stop listener.
 */
public final class IntervalThread extends BaseThread {

	private final long interval;
	private final long timeout;
	private final TickListener tickListener;
	private final StopListener stopListener;


	public IntervalThread(final Builder builder) {
		this.interval = builder.interval;
		this.timeout = builder.timeout;
		this.tickListener = builder.tickListener;
		this.stopListener = builder.stopListener;
		setDaemon(builder.daemon);
	}


	/**
	 * Each expiry of the interval is reported to the listener as the end of a duration.
	 */
	public IntervalThread(final long interval, final long timeout, final DurationListener listener) {
		this(new Builder(interval).setTimeout(timeout).setTickListener(new TickListener() {
			@Override
			public void onTick(Thread thread) {
				listener.onDurationEnds(thread);
			}
		}));
	}


	@Override
	public final void run() {
		final long end = (timeout > 0) ? System.currentTimeMillis() + timeout : Long.MAX_VALUE;
		while (!isInterrupted() && (System.currentTimeMillis() < end)) {
			sleepInterruptibly(Math.min(interval, end - System.currentTimeMillis()), 50L);
			if (!isInterrupted() && (tickListener != null))
				tickListener.onTick(this);
		}
		if (stopListener != null)
			stopListener.onStop(this);
	}


	public static final class Builder {

		private final long interval;
		private long timeout = 0L;
		private boolean daemon = true;
		private TickListener tickListener = null;
		private StopListener stopListener = null;


		public Builder(final long interval) {
			this.interval = interval;
		}


		public final Builder setTimeout(final long timeout) {
			this.timeout = timeout;
			return this;
		}


		public final Builder setDaemon(final boolean daemon) {
			this.daemon = daemon;
			return this;
		}


		public final Builder setTickListener(final TickListener listener) {
			this.tickListener = listener;
			return this;
		}


		public final Builder setStopListener(final StopListener listener) {
			this.stopListener = listener;
			return this;
		}
	}


	/**
	 * A span of duration ms that runs from start() on; a Runner waits out what is left of it.
	 */
	public static final class Delay {

		private final long duration;
		private long end = 0L;


		public Delay(final long duration) {
			this.duration = duration;
		}


		public final void start() {
			end = System.currentTimeMillis() + duration;
		}
	}


	/**
	 * Retained fragment that waits out a Delay, then tells its listeners onTick and onFinished.
	 */
	public static final class Runner extends ThreadFragment<IntervalThread, Runner.Listener> implements TickListener, StopListener {

		public interface Listener {
			void onTick(Object src);
			void onFinished(Object src);
		}


		public final void setDelay(final Delay delay) {
			final long left = Math.max(delay.end - System.currentTimeMillis(), 1L);
			initThread(new IntervalThread(new Builder(left).setTimeout(left).setTickListener(this).setStopListener(this)));
		}


		@Override
		public final void onTick(final Thread thread) {
			final List<Listener> listeners = getListeners();
			if (listeners != null) for (final Listener l : listeners) l.onTick(this);
		}


		@Override
		public final void onStop(final Thread thread) {
			final List<Listener> listeners = getListeners();
			if (listeners != null) for (final Listener l : listeners) l.onFinished(this);
			// marks the fragment finished, so a later start() tells onFinished again
			thread.interrupt();
		}


		@Override
		protected final Runnable createNotifier(final Listener listener) {
			return new Runnable() {
				@Override
				public void run() {
					listener.onFinished(Runner.this);
				}
			};
		}


		@Override
		protected final void runThread(final IntervalThread thread) {
		}


		@Override
		protected final void resetData() {
		}
	}


	/**
	 * Period of a Task: interval ms, once or (repeating) again and again.
	 */
	public static final class Config {

		private final long interval;
		private boolean repeating = false;


		public Config(final long interval) {
			this.interval = interval;
		}


		public final void setRepeating() {
			repeating = true;
		}
	}


	/**
	 * Retained fragment of a timer: onFinished when a period ends; a repeating one then tells
	 * onStarted and runs the next period until the fragment is finished.
	 */
	public static final class Task extends ThreadFragment<IntervalThread, Task.Listener> implements TickListener, StopListener {

		public interface Listener {
			void onStarted(Object src);
			void onFinished(Object src);
		}

		private boolean repeating = false;


		public final void setConfig(final Config config) {
			repeating = config.repeating;
			initThread(new IntervalThread(new Builder(config.interval).setTimeout(repeating ? 0L : config.interval).setTickListener(this).setStopListener(this)));
		}


		@Override
		public final void onTick(final Thread thread) {
			final List<Listener> listeners = getListeners();
			if (repeating && listeners != null) for (final Listener l : listeners) {
				l.onFinished(this);
				l.onStarted(this);
			}
		}


		@Override
		public final void onStop(final Thread thread) {
			final List<Listener> listeners = getListeners();
			if (!repeating && listeners != null) for (final Listener l : listeners) l.onFinished(this);
			thread.interrupt();
		}


		@Override
		protected final Runnable createNotifier(final Listener listener) {
			return new Runnable() {
				@Override
				public void run() {
					listener.onFinished(Task.this);
				}
			};
		}


		@Override
		protected final void runThread(final IntervalThread thread) {
		}


		@Override
		protected final void resetData() {
		}
	}
}
