/*
 * Declares a public class with no fields, methods or behaviour of its own.
 */
package app.map.overlay;

public class PickingController {
}
