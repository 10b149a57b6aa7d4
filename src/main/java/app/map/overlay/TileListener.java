package app.map.overlay;

/**
 * Declares a public interface with no methods to implement.
 */
public interface TileListener {
}
