/*
 * Declares the switches and values of the map's user interface: gesture flags for scroll, zoom,
 * rotate, tilt, fling and double tap; visibility of the logo, compass, zoom controls, location
 * button and indoor level picker; and padding set edge by edge. Every member declares
 * RemoteException except isAllGesturesEnabled, resetSettings and setDoubleTapEnabled.
 */
package app.map.delegate;

import android.os.RemoteException;

public interface UiSettings {
    void setLogoEnabled(boolean enabled) throws RemoteException;
    float getZoomValue(int index) throws RemoteException;
    int getMapTypeIndex() throws RemoteException;

    void setIndoorLevelPickerEnabled(boolean enabled) throws RemoteException;
    /**
     * Takes the level as an int paired with a float animation duration.
     */
    void setZoomLevel(int value, float animationDuration) throws RemoteException;
    boolean isAllGesturesEnabled();
    boolean isDoubleTapEnabled() throws RemoteException;
    /**
     * Padding is written per edge through four setters but read back here as a single int.
     */
    int getPadding() throws RemoteException;
    void setPaddingTop(int padding) throws RemoteException;
    void setAllGesturesEnabledFlag(boolean enabled) throws RemoteException;
    void setFlingEnabled(boolean enabled) throws RemoteException;
    void setRotateEnabled(boolean enabled) throws RemoteException;
    boolean isCompassEnabled() throws RemoteException;
    boolean isMyLocationButtonEnabled() throws RemoteException;

    void setPaddingLeft(int padding) throws RemoteException;

    void setMyLocationButtonEnabled(boolean enabled) throws RemoteException;
    void setZoomGesturesEnabled(boolean enabled) throws RemoteException;
    boolean isZoomEnabled() throws RemoteException;

    void resetSettings();

    void setDoubleTapEnabled(boolean enabled);

    void setPoiEnabled(boolean enabled) throws RemoteException;
    void setTiltEnabled(boolean enabled) throws RemoteException;

    boolean isPanEnabled() throws RemoteException;

    boolean isFlingEnabled() throws RemoteException;
    void setPaddingRight(int padding) throws RemoteException;
    void setPaddingBottom(int padding) throws RemoteException;
    void setCompassEnabled(boolean enabled) throws RemoteException;

    void setScrollGesturesEnabled(boolean enabled) throws RemoteException;
    void setZoomControlsEnabled(boolean enabled) throws RemoteException;
    boolean isTiltEnabled() throws RemoteException;

    boolean isRotateEnabled() throws RemoteException;

    /**
     * isScrollEnabled and isScrollGesturesEnabled are separate queries, and only the latter has a
     * matching setter, setScrollGesturesEnabled.
     */
    boolean isScrollEnabled() throws RemoteException;

    boolean isScrollGesturesEnabled() throws RemoteException;

    boolean isLogoEnabled() throws RemoteException;
}
