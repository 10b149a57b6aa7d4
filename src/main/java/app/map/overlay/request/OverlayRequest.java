/*
 * Declares a public class with no fields, constructors or methods.
 */
package app.map.overlay.request;

public class OverlayRequest {
}
