/*
 * Declares an empty public interface, so implementing it requires no methods at all.
 */
package app.map.overlay;

public interface CameraUpdateListener {
}
