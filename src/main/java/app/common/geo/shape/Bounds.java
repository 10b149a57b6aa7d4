/*
 * Declares an empty public class with no fields or methods.
 */
package app.common.geo.shape;

public class Bounds {
}
