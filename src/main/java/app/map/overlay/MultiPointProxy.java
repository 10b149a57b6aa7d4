/*
 * Wraps a MultiPointOverlayOptions as a live layer on a map. Setters change the shared options and
 * then push them, keyed by the overlay id, to the map. The map is held weakly, so after it is
 * collected, updates and removal do nothing. remove and clear do the same thing: both remove the
 * overlay by id and drop any exception.
 */
package app.map.overlay;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import app.map.api.core.delegate.MapDelegate;

/**
 * 点
 */
public class MultiPointProxy extends Overlay {

    private WeakReference<MapDelegate> mapRef;

    private MultiPointOverlayOptions options;

    /**
     * @param options option对象
     * @param id id标识
     */
    public MultiPointProxy(MapDelegate map, MultiPointOverlayOptions options, String id) {
        super(id);
        this.mapRef = new WeakReference<MapDelegate>(map);
        this.options = options;

    }

    public void remove() {
        try {
            MapDelegate dst = this.mapRef.get();
            if (dst != null) {
                dst.removeOverlay(id);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Unlike remove and clear, this catches no exceptions, so a failure in updateOverlay reaches
     * the caller of setAnchor, setVisible or setPoints. The call is skipped when the id is null or
     * empty.
     */
    private void notifyChanged() {
        MapDelegate dst = this.mapRef.get();
        if (!TextUtils.isEmpty(id) && dst != null) {
            dst.updateOverlay(id, this.options);
        }
    }

    /**
     * 设置锚点
     * 
     * @param anchorU
     * @param anchorV
     */
    public void setAnchor(float anchorU, float anchorV) {
        if (this.options != null) {
            this.options.setAnchor(anchorU, anchorV);
            this.notifyChanged();
        }
    }

    public List<OverlayItem> getPoints() {
        return this.options != null ? this.options.getPoints() : null;
    }

    public void clear() {
        try {
            MapDelegate dst = this.mapRef.get();
            if (dst != null) {
                dst.removeOverlay(id);
            }
        } catch (Throwable e) {
        }
    }

    public void setVisible(boolean visible) {
        if (this.options != null) {
            this.options.setVisible(visible);
            this.notifyChanged();
        }
    }

    /**
     * 设置点集合
     * 
     * @param points
     */
    public void setPoints(List<OverlayItem> points) {
        // The options' setPoints sets the dirty mark before the map is told, so the update carries
        // that mark.
        if (this.options != null) {
            this.options.setPoints(points);
            this.notifyChanged();
        }
    }
}
