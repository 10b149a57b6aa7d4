/*
 * Declares the whole surface of a map view implementation: camera, gesture and marker listeners;
 * creation of markers, shapes, tiles and other overlays, each returning a handle or proxy; zoom,
 * location, traffic, indoor and style settings; and the rendering calls of an OpenGL surface.
 * Callers reach it through FragmentDelegate.getMapDelegate. Many members declare RemoteException
 * and others do not, so each call site must match the signature it uses. Listeners are registered
 * either by a single set method or by add/remove pairs such as addCameraMoveListener and
 * removeCameraMoveListener, where the remove takes the same type the add accepted.
 */
package app.map.delegate;

import android.location.Location;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import app.map.Camera;
import app.map.CameraPosition;
import app.map.LocationSource;
import app.map.MapListener;
import app.map.MapListeners.CameraListener;
import app.map.MapListeners.MarkerListener;
import app.map.MapListeners.OnCameraChangeListener;
import app.map.MapListeners.OnCameraMoveListener;
import app.map.MapListeners.OnGroundOverlayListener;
import app.map.MapListeners.OnInfoWindowListener;
import app.map.MapListeners.OnMapClickListener;
import app.map.MapListeners.OnMapLongClickListener;
import app.map.MapListeners.OnMapTouchListener;
import app.map.MapListeners.OnMarkerEventListener;
import app.map.MapListeners.OnMarkerListener;
import app.map.MapListeners.OnMyLocationListener;
import app.map.MapListeners.OnPoiListener;
import app.map.MapListeners.OnPolylineListener;
import app.map.MapListeners.OnProjectionListener;
import app.map.MapListeners.OnTouchListener;
import app.map.MapListeners.OverlayCallback;
import app.map.MapListeners.TileCallback;
import app.map.MapListeners.UiSettingsListener;
import app.map.MapStatus;
import app.map.MarkerRef;
import app.map.overlay.BitmapArgs;
import app.map.overlay.BitmapDescriptor;
import app.map.overlay.BitmapHandle;
import app.map.overlay.CameraMoveStartedListener;
import app.map.overlay.CameraUpdateListener;
import app.map.overlay.CircleOptions;
import app.map.overlay.CircleProxy;
import app.map.overlay.CrossOverlay;
import app.map.overlay.CrossOverlayOptions;
import app.map.overlay.GroundOverlay;
import app.map.overlay.GroundOverlayOptions;
import app.map.overlay.ImageHandle;
import app.map.overlay.ImageOptions;
import app.map.overlay.LatLng;
import app.map.overlay.Marker;
import app.map.overlay.MarkerOptions;
import app.map.overlay.MultiPointOverlayOptions;
import app.map.overlay.MultiPointProxy;
import app.map.overlay.NavigateArrow;
import app.map.overlay.NavigateArrowOptions;
import app.map.overlay.OverlayOptionsData;
import app.map.overlay.OverlayProxy;
import app.map.overlay.PickingController;
import app.map.overlay.ProjectionState;
import app.map.overlay.TileCache;
import app.map.overlay.TileCoordinate;
import app.map.overlay.TileData;
import app.map.overlay.TileListener;
import app.map.overlay.TileLoadRequest;
import app.map.overlay.TileLoadResult;
import app.map.overlay.TileOverlayHandle;
import app.map.overlay.TileOverlayOptions;
import app.map.overlay.TileOverlayProxy;
import app.map.overlay.TileOverlayRequest;
import app.map.overlay.TileProvider;
import app.map.overlay.TileRequest;
import app.map.overlay.request.OverlayHandle;
import app.map.overlay.request.OverlayRequest;
import app.mapcore.Layer;
import app.mapcore.common.ErrorListener;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public interface MapViewDelegate {
    /**
     * Camera events are registered through several members with different listener types
     * (OnCameraChangeListener, CameraUpdateListener, CameraListener, OnCameraMoveListener), so a
     * caller must pick the member whose type matches the events it wants.
     */
    void setOnCameraChangeStartListener(OnCameraChangeListener onCameraChangeListener) throws RemoteException;
    /**
     * Takes a CameraUpdateListener and, unlike its neighbours, declares no RemoteException, so it
     * can be called without a try block.
     */
    void addCameraListener(CameraUpdateListener cameraListener);
    void setOnCameraIdleListener(CameraListener listener) throws RemoteException;
    void removeCameraMoveListener(OnCameraMoveListener onCameraMoveListener) throws RemoteException;
    /**
     * Paired with removeCameraListener, which takes the same CameraListener type;
     * setOnCameraIdleListener takes that type too.
     */
    void addOnCameraListener(CameraListener cameraListener) throws RemoteException;
    void addMarker(MarkerRef marker) throws RemoteException;
    void setOnCameraChangeListener(OnCameraChangeListener listener) throws RemoteException;
    void setDebug(boolean enabled) throws RemoteException;
    void setOnCameraChangeEndListener(OnCameraChangeListener onCameraEndListener) throws RemoteException;
    void removeListener(MapListener mapListener) throws RemoteException;
    /**
     * Takes a batch of marker options in an ArrayList and returns an ArrayList of Marker objects;
     * the single isClusterable flag applies to the whole batch.
     */
    ArrayList<Marker> getNearbyMarkers(ArrayList<MarkerOptions> markerOptionsList, boolean isClusterable) throws RemoteException;
    void clear() throws RemoteException;
    void setLogoPosition(int position);
    void removeUiListener(UiSettingsListener uiSettingsListener) throws RemoteException;
    void setOnMarkerDragListener(OnMarkerEventListener onMarkerDragListener) throws RemoteException;
    void setOnMapLongClickListener(OnMapLongClickListener onMapLongClickListener);
    /**
     * setMaxZoom and setMinZoom take floats and declare no RemoteException, while getMaxZoom does
     * declare it, so reading the upper bound back needs handling that writing it does not.
     */
    void setMaxZoom(float maxZoom);
    /**
     * Overlay creation members take an options object and return a handle or proxy for the created
     * item; this one declares no RemoteException, while others such as addImage and addPolygon do.
     */
    GroundOverlay addGroundOverlay(GroundOverlayOptions groundOverlayOptions);
    ImageHandle addImage(ImageOptions imageOptions) throws RemoteException;
    void setTitle(String title);
    MultiPointProxy addPolygon(MultiPointOverlayOptions multiPointOverlayOptions) throws RemoteException;
    void setOnMarkerClickListener(OnMarkerEventListener onMarkerClickListener) throws RemoteException;
    CrossOverlay addCrossOverlay(CrossOverlayOptions crossOverlayOptions);
    void removeMarkerDragListener(MarkerListener markerDragListener) throws RemoteException;
    void addMarkerListener(MarkerListener markerListener) throws RemoteException;
    /**
     * onCreate, onStart, onResume and onPause are the view's lifecycle hooks, and none of them
     * declares RemoteException.
     */
    void onCreate();
    void onStart();
    String getSnippet();
    void setOnMarkerSelectListener(OnMarkerEventListener onMarkerSelectListener) throws RemoteException;
    long getCurrentTime();
    float getMaxZoom() throws RemoteException;
    /**
     * Tile overlays can be made from TileOverlayOptions, which gives a TileOverlayProxy, or from a
     * TileOverlayRequest through addTileOverlay, which gives a TileOverlayHandle.
     */
    TileOverlayProxy createTileOverlayOptions(TileOverlayOptions tileOverlayOptions) throws RemoteException;
    void setSnippet(String snippet);
    void setMyLocationEnabled(boolean myLocationEnabled) throws RemoteException;
    void setMarkerListener(OnMarkerListener onMarkerListener);
    TileOverlayHandle addTileOverlay(TileOverlayRequest tileOverlayRequest) throws RemoteException;
    void setEnabled(boolean enabled);
    void setOnMyLocationButtonListener(OnMyLocationListener onMyLocationButtonListener) throws RemoteException;
    int getRenderMode();
    void setOnMapClickListener(OnMapClickListener onMapClickListener);
    int getSize();
    /**
     * setFrameRate and getFrameRate both work in ints, so a fractional rate cannot be set or read
     * through them.
     */
    void setFrameRate(int fps) throws RemoteException;
    boolean isIndoorEnabled() throws RemoteException;
    /**
     * Takes an OverlayRequest and declares no RemoteException, whereas createOverlayOptions takes
     * OverlayOptionsData and does.
     */
    OverlayHandle createOverlay(OverlayRequest overlayRequest);
    long getItemAt(int position);
    /**
     * The whole style is passed as one JSON string.
     */
    void setStyleJson(String styleJson);
    void setIndoorNotifications(boolean enabled);
    void setAttribution(String attribution);
    boolean isMyLocationEnabled() throws RemoteException;
    /**
     * The void return means any tile result reaches the caller only through the TileCallback
     * argument, not from the call itself.
     */
    void requestTileAsync(MapListener overlay, long tileData, TileCallback bitmapDescriptor) throws RemoteException;
    OverlayProxy createOverlayOptions(OverlayOptionsData overlayOptionsData) throws RemoteException;

    /**
     * writeBuffer takes an int index with its byte array, while setPixelData takes a whole pixel
     * buffer alone; neither returns a status.
     */
    void writeBuffer(int index, byte[] value);

    void resize(int width, int height) throws RemoteException;

    /**
     * onSurfaceCreated, onSurfaceChanged and onDrawFrame mirror the signatures of
     * GLSurfaceView.Renderer.
     */
    void onSurfaceCreated(GL10 gl10, EGLConfig config);

    void setAllGesturesEnabled(boolean enabled) throws RemoteException;

    void setOnInfoWindowClickListener(OnInfoWindowListener openInfoWindowListener) throws RemoteException;

    boolean isReady();

    void setOnPoiClickListener(OnPoiListener onPoiClickListener) throws RemoteException;

    /**
     * Returns a zoom paired with a coordinate, worked out from a pixel rectangle and two LatLng
     * points; callers read the Float from first and the LatLng from second.
     */
    Pair<Float, LatLng> computeZoom(int left, int top, int right, int bottom, LatLng first, LatLng second);

    int getVisibleCount() throws RemoteException;

    /**
     * Takes MarkerOptions and returns a new Marker, whereas addMarker takes an existing MarkerRef
     * and returns nothing.
     */
    Marker createPoint(MarkerOptions markerOptions) throws RemoteException;

    void setBuildingsEnabled(boolean buildingsEnabled);

    void forceRedraw();

    void setOnPoiDismissListener(OnPoiListener onPoiDismissListener) throws RemoteException;

    boolean isBuildingsEnabled();

    void setOnErrorListener(ErrorListener onErrorListener);

    void setPixelData(byte[] pixelBuffer);

    void setOnProjectionChangedListener(BitmapDescriptor bitmapDescriptor) throws RemoteException;

    void setProjectionOptions(TileCoordinate tileCoordinate);

    /**
     * Returns the same ProjectionState type that ProjectionHelper.getProjectionState returns.
     */
    ProjectionState getRenderContext();

    /**
     * getMatrixValues and getMatrix both return float arrays, and nothing in this interface fixes
     * their length or element order.
     */
    float[] getMatrixValues();

    NavigateArrow createMarkerOptions(NavigateArrowOptions navigateArrowOptions) throws RemoteException;

    void setOnMapTouchListener(OnMapTouchListener onMapTouchListener) throws RemoteException;

    BitmapHandle createBitmap(BitmapArgs bitmapArgs) throws RemoteException;

    void disableTouch(OnTouchListener onTouchListener) throws RemoteException;

    int getCount();

    void addOverlay(OverlayCallback callback) throws RemoteException;

    void removeTouchListener(OnTouchListener onTouchListener) throws RemoteException;

    void onPause();

    void setTrafficEnabled(boolean trafficEnabled);

    void setOnMyLocationChangeListener(OnMyLocationListener onMyLocationChangeListener) throws RemoteException;

    void setLocationEnabled(boolean enabled) throws RemoteException;

    TileProvider getTileProvider();

    void setName(String name);

    boolean isNightMode();

    void setNightMode(boolean enabled);

    void setIndoorEnabled(boolean indoorEnabled) throws RemoteException;

    void setOnPolylineClickListener(OnPolylineListener onPolylineClickListener) throws RemoteException;

    float[] getMatrix();

    /**
     * Returns an android Handler, through which callers can post Runnables to the thread of that
     * handler's Looper.
     */
    Handler getHandler();

    void removePolylineListener(OnPolylineListener onPolylineListener) throws RemoteException;

    void setLocationListener(LocationSource locationSource) throws RemoteException;

    void removePoiListener(OnPoiListener onPoiClickListener) throws RemoteException;

    void setOnInfoWindowListener(OnInfoWindowListener onInfoWindowListener) throws RemoteException;

    PickingController getMapType() throws RemoteException;

    void setUiSettingsListener(UiSettingsListener uiSettingsListener) throws RemoteException;

    void removeCameraListener(CameraListener cameraListener) throws RemoteException;

    void setMinZoom(float minZoom);

    void setOnCameraMoveListener(OnCameraMoveListener onCameraMoveListener) throws RemoteException;

    void addCameraMoveListener(OnCameraMoveListener onCameraMoveListener) throws RemoteException;

    void setFillColor(int fillColor);

    void setStrokeColor(int strokeColor);

    void onDrawFrame(GL10 gl10);

    float getMinZoom();

    Location getLastKnownLocation() throws RemoteException;

    void removeMyLocationListener(OnMyLocationListener onMyLocationChangeListener) throws RemoteException;

    void onResume();

    View getView() throws RemoteException;

    void removeMarkerListener(MarkerListener markerListener) throws RemoteException;

    void finish();

    /**
     * Takes the viewport rectangle as x, y, width and height ints, plus a mode int and a long time
     * value, all in one call.
     */
    void updateViewport(int x, int y, int width, int height, int mode, long time);

    void setLocationListenerRemove(MapListener onLocationListener) throws RemoteException;

    void forceGlLogUpload(boolean enabled) throws RemoteException;

    void setImageBufferVal(boolean enabled) throws RemoteException;

    void setOnGroundOverlayListener(OnGroundOverlayListener onGroundOverlayListener) throws RemoteException;

    void setOnProjectionListener(OnProjectionListener onProjectionListener) throws RemoteException;

    void onDrawOverlay(GL10 gl);

    BitmapDescriptor getBitmapDescriptor() throws RemoteException;

    String getId();

    String getAttribution();

    void clearFrame();

    void setLayers(Layer[] layers);

    void setOnTileListener(TileListener onTileListener);

    float getZoomStep();

    float getOpacity();

    TileData createTile(TileRequest tileRequest) throws RemoteException;

    TileCache getTileCache();

    float getZoom();

    void removeMapTouchListener(OnMapTouchListener onMapTouchListener) throws RemoteException;

    void setOnCameraMoveStartedListener(CameraMoveStartedListener onCameraMoveStartedListener) throws RemoteException;

    boolean isTrafficEnabled() throws RemoteException;

    TileLoadResult loadTile(TileLoadRequest tileLoadRequest) throws RemoteException;

    MapStatus getMapStatus() throws RemoteException;

    int getZoomLevelInt();

    int getLogoPosition();

    int getFrameRate() throws RemoteException;

    void removeMapClickListener(OnMapTouchListener onMapClickListener) throws RemoteException;

    void setZoomControlsEnabled(boolean enabled) throws RemoteException;

    String getTitle();

    /**
     * setCameraZoom and setCameraBearing take ints while setCameraTilt takes a float, so zoom and
     * bearing cannot be given fractional values through these members.
     */
    void setCameraZoom(int zoom) throws RemoteException;

    Camera getCamera();

    void setCameraBearing(int bearing) throws RemoteException;

    void addTouchListener(OnTouchListener onTouchListener) throws RemoteException;

    void removeMyLocationButtonListener(UiSettingsListener uiSettingsListener) throws RemoteException;

    /**
     * Takes a flag plus a left offset and an overall width, rather than separate values for all
     * four edges.
     */
    void setPadding(boolean setToDefaultPadding, int left, int overallWidth) throws RemoteException;

    /**
     * Returns a boolean, following the Android convention that true means the MotionEvent was
     * consumed.
     */
    boolean onTouchEvent(MotionEvent motionEvent);

    String getName();

    void finishRendering() throws RemoteException;

    CircleProxy createCircleOptions(CircleOptions circleOptions) throws RemoteException;

    void destroyMap();

    void setOnInfoWindowCloseListener(OnInfoWindowListener onInfoWindowListener) throws RemoteException;

    void setCompassRotation(float compassRotation);

    void setCompassVisible(boolean enabled) throws RemoteException;

    CameraPosition getCameraPosition() throws RemoteException;

    void setCameraTilt(float tilt) throws RemoteException;

    void setLocationChangeListener(MapListener onLocationListener, TileCallback onLocationChangeListener) throws RemoteException;

    /**
     * Returns the distance between the two points as a float and declares no RemoteException.
     */
    float calculateDistance(LatLng start, LatLng end);

    long getTimestamp();

    List<Marker> getMarkers() throws RemoteException;

    void setOnPolylineListener(OnPolylineListener onPolylineListener) throws RemoteException;

    void onSurfaceChanged(GL10 gl10, int width, int height);

    void refreshMap() throws RemoteException;

    /**
     * queueEvent, requestRender and setRenderMode carry the same names and parameter types as the
     * GLSurfaceView methods.
     */
    void queueEvent(Runnable runnable);

    void requestRender();

    void setRenderMode(int renderMode);

    /**
     * Mirrors SurfaceView.setZOrderOnTop in name and argument, but also declares RemoteException.
     */
    void setZOrderOnTop(boolean onTop) throws RemoteException;
}
