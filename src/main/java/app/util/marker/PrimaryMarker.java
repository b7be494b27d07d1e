/*
 * Declares an empty interface, so implementing it only adds a type tag.
 */
package app.util.marker;

public interface PrimaryMarker
{}
