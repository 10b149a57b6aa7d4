/*
 * Declares a public class that holds no state and no behaviour.
 */
package app.map.overlay;

public class ImageHandle {
}
