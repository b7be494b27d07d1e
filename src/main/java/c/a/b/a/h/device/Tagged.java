package c.a.b.a.h.device;

/**
 * Implemented by Device.
 */
public interface Tagged {

    // Marker interface
}
