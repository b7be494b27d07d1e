package c.a.b.a.h.device;

/**
 * Extended by ModuleCallback.
 */
public interface BaseMarker {

    // Marker interface
}
