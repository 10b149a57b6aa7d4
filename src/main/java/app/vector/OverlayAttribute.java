/*
 * Declares an empty public class: it has no fields and only the default constructor.
 */
package app.vector;

public class OverlayAttribute {
}
