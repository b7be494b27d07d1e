/*
 * Marker combining ModuleMatcher with BaseMarker; it adds no methods.
 */
package c.a.b.a.h.device;

public interface ModuleCallback extends Matchers.ModuleMatcher, BaseMarker {

    // Marker Interface
}
