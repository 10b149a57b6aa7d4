package app.map.overlay;

/**
 * Declares a public class with no fields, constructors or methods.
 */
public class TileCoordinate {
}
