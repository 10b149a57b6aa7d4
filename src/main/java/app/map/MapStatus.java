/*
 * Empty class with no fields or methods, only its implicit constructor.
 */
package app.map;

public class MapStatus {
}
