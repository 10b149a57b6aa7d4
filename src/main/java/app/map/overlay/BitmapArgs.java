/*
 * Declares an empty public class: it has no fields and only the default constructor.
 */
package app.map.overlay;

public class BitmapArgs {
}
