package de.zentedor.tools.ui.result;

import de.zentedor.tools.ui.ActivityHost;

/**
 * Takes activity results for an object that registered with its {@link ActivityHost}.
 */
public interface ResultHandler
{
	/**
	 * @return true when the result was handled and goes no further.
	 */
	boolean onResult(ActivityHost host, int requestCode, int resultCode, ResultData data);
}
