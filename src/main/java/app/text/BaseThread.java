package app.text;

import app.util.thread.ThreadHost;

/**
 * A worker thread that tells its host when it is interrupted.
 */
public class BaseThread extends Thread {

	private volatile ThreadHost host = null;


	public final void setHost(final ThreadHost host) {
		this.host = host;
	}


	/**
	 * Interrupts the thread, then tells the host, if any.
	 */
	@Override
	public void interrupt() {
		super.interrupt();
		final ThreadHost h = host;
		if (h != null)
			h.onThreadInterrupted(this);
	}

	/**
	 * Sleeps for duration ms in slices of step ms, and stops early once the thread is interrupted.
	 */
	protected final void sleepInterruptibly(final long duration, final long step) {
		long left = duration;
		while ((left > 0) && !isInterrupted()) {
			final long slice = Math.min(left, step);
			try {
				Thread.sleep(slice);
			} catch (InterruptedException e) {
				super.interrupt();
				return;
			}
			left -= slice;
		}
	}
}
