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
}
