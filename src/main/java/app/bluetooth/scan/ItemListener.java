/*
 * Generic listener that is told when an item of type E is added or removed.
 */
package app.bluetooth.scan;

public interface ItemListener<E> {

    void onItemAdded(final E item);

    void onItemRemoved(final E item);
}
