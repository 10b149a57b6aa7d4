// Stand-in for the map engine: the map core behind the overlay proxies. It draws nothing; it keeps
// the overlays it is given by id and the overlay method calls it receives, and answers contains()
// from the circle's geometry.
package app.map.api.core.delegate;

import android.location.Location;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.map.overlay.CircleHole;
import app.map.overlay.CircleOptions;
import app.map.overlay.LatLng;
import app.map.overlay.OverlayOptions;
import app.map.overlay.Shape;

public class MapDelegate {
    public final Map<String, OverlayOptions> overlays = new HashMap<String, OverlayOptions>();
    public final List<String> calls = new ArrayList<String>();

    public void removeOverlay(String id) throws RemoteException {
        overlays.remove(id);
    }

    public void updateOverlay(String id, OverlayOptions options) {
        overlays.put(id, options);
    }

    /**
     * A point is in a circle when it is within the radius and in none of its circle holes.
     */
    public boolean contains(OverlayOptions options, LatLng latLng) {
        if (!(options instanceof CircleOptions) || ((CircleOptions) options).getCenter() == null || latLng == null) {
            return false;
        }
        CircleOptions circle = (CircleOptions) options;
        for (Shape hole : circle.getHoles()) {
            if (hole instanceof CircleHole && distance(((CircleHole) hole).getCenter(), latLng) < ((CircleHole) hole).getRadius()) {
                return false;
            }
        }
        return distance(circle.getCenter(), latLng) <= circle.getRadius();
    }

    public Object invokeOverlayMethod(String id, String method, Object[] args) {
        calls.add(id + "." + method);
        return null;
    }

    private static float distance(LatLng a, LatLng b) {
        float[] result = new float[1];
        Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, result);
        return result[0];
    }
}
