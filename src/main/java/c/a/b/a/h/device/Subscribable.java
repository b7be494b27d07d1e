/*
 * Installs a single Listener as the observer through setObserver.
 */
package c.a.b.a.h.device;

public interface Subscribable {

    void setObserver(Listener listener);
}
