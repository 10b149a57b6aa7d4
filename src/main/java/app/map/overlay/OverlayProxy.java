package app.map.overlay;

/**
 * Declares a public class that holds no state and no behaviour.
 */
public class OverlayProxy {
}
