/*
 * Empty class; it declares no fields, methods or explicit constructors.
 */
package app.map;

public class MarkerRef {
}
