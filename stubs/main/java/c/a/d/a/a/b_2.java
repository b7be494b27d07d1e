/*
 * Stand-in for the android-wheel widget library (not served by the Maven registry): its
 * OnWheelChangedListener, under the minified name the app calls.
 */
package c.a.d.a.a;

/**
 * Told when the current item of a wheel changes.
 */
public interface b_2 {

	/**
	 * @param wheel the wheel whose current item changed
	 * @param oldValue the item that was current before
	 * @param newValue the item that is current now
	 */
	void a(g wheel, int oldValue, int newValue);

}
