/*
 * Groups nineteen nested public interfaces for camera, marker, overlay, tile, touch, location and
 * UI-settings events under one final class. None declares a method, so any class can implement
 * them without adding code, and the outer class has no members of its own.
 */
package app.map;

public final class MapListeners {
    /**
     * Nested interfaces are implicitly static, so they are named as MapListeners.CameraListener
     * and need no outer instance.
     */
    public interface CameraListener {
    }
    public interface MarkerListener {
    }
    public interface OnCameraChangeListener {
    }
    public interface OnCameraMoveListener {
    }
    public interface OnGroundOverlayListener {
    }
    public interface OnInfoWindowListener {
    }
    public interface OnMapClickListener {
    }
    public interface OnMapLongClickListener {
    }
    public interface OnMapTouchListener {
    }
    public interface OnMarkerEventListener {
    }
    public interface OnMarkerListener {
    }
    public interface OnMyLocationListener {
    }
    public interface OnPoiListener {
    }
    public interface OnPolylineListener {
    }
    public interface OnProjectionListener {
    }
    public interface OnTouchListener {
    }
    public interface OverlayCallback {
    }
    public interface TileCallback {
    }
    public interface UiSettingsListener {
    }
}
