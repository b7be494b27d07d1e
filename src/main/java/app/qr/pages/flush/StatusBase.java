/*
 * Common supertype that lets text and hardness statuses be handled alike.
 */
package app.qr.pages.flush;

public abstract class StatusBase {

	protected StatusBase() {
		super();
	}

}
