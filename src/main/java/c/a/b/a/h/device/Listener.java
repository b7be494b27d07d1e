/*
 * Change callback; settings pass themselves as the changed object when they notify.
 */
package c.a.b.a.h.device;

public interface Listener {

	void onChanged(Object changed);
}
