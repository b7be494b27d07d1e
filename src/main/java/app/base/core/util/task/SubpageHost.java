package app.base.core.util.task;

/**
 * A page that receives data from the host it is bound to: results of what it started there, or
 * tasks that report to that host.
 */
public interface SubpageHost
{
	/**
	 * @param isModalResult the data is the awaited result of a modal page
	 */
	void onDataReceived(Object data, boolean isModalResult);
}
