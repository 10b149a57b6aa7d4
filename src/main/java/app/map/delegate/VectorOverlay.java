/*
 * Declares a vector overlay's controls: setData loads raw bytes and returns an int, and other
 * members toggle visibility and image mode, set attributes, register CrossOverlay listeners, or
 * remove the overlay.
 */
package app.map.delegate;

import app.map.overlay.CrossOverlay;
import app.vector.OverlayAttribute;

public interface VectorOverlay {
	void remove();
	int setData(byte[] data);
	void setImageMode(boolean imageMode);
	void setGenerateCrossImageListener(CrossOverlay.CrossImageListener listener);
	void setOnCrossVectorUpdateListener(CrossOverlay.CrossVectorUpdateListener listener);
	void setVisible(boolean visible);
	void setAttribute(OverlayAttribute attribute);
}
