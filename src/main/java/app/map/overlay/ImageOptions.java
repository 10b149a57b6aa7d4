/*
 * Declares a public class with no fields, constructors or methods.
 */
package app.map.overlay;

public class ImageOptions {
}
