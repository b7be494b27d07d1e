/*
 * Stand-in for the android-wheel widget library (not served by the Maven registry): its
 * OnWheelScrollListener, under the minified name the app calls.
 */
package c.a.d.a.a;

/**
 * Told when the user starts and stops scrolling a wheel.
 */
public interface d {

	/**
	 * Scrolling has stopped; the wheel's current item is final.
	 */
	void a(g wheel);

	/**
	 * Scrolling has started.
	 */
	void b(g wheel);

}
