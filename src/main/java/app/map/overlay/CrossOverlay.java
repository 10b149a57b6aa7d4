/*
 * Declares an empty class nesting two empty public listener interfaces.
 */
package app.map.overlay;

public class CrossOverlay {
    public interface CrossImageListener {
    }

    public interface CrossVectorUpdateListener {
    }
}
