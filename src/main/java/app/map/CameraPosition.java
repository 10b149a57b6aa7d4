/*
 * Empty class; it declares no state or behaviour, only the type name.
 */
package app.map;

public class CameraPosition {
}
