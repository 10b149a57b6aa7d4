/*
 * Empty interface with no methods; it adds no contract for implementers.
 */
package app.map;

public interface MapReadyCallback {
}
