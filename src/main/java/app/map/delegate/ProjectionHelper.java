/*
 * Declares conversions between LatLng values and screen points, where toScreenPoint gives whole
 * pixels and toScreenPointF keeps fractions, plus queries for bounds, pixel radius, distance and
 * tile images. getProjectionState and getDistance are the only members that declare no
 * RemoteException.
 */
package app.map.delegate;

import android.graphics.Point;
import android.graphics.PointF;
import android.os.RemoteException;

import app.map.overlay.BoundingBox;
import app.map.overlay.LatLng;
import app.map.overlay.ProjectionState;
import app.map.overlay.TileCoordinate;
import app.map.overlay.TileImage;

public interface ProjectionHelper {
    TileImage getTileImage(TileCoordinate tileCoordinate, int x, int y) throws RemoteException;
    BoundingBox getBoundingBox() throws RemoteException;

    ProjectionState getProjectionState();

    TileCoordinate offsetPoint(LatLng latLng, float distance) throws RemoteException;
    float getPixelRadius(int value) throws RemoteException;
    LatLng fromScreenPoint(Point location) throws RemoteException;
    PointF toScreenPointF(LatLng latLng) throws RemoteException;
    Point toScreenPoint(LatLng latLng) throws RemoteException;

    float getDistance(LatLng latLng, int value);
}
