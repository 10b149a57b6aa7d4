/*
 * Wraps TileOverlayOptions as a live tile layer on a map, keyed by the overlay id. Building it
 * attaches the options' provider wrapper to the map and id. Setters change the options and then
 * resend them through refresh, and other map operations go by method name through invoke. The map
 * is held weakly, so calls made after it is collected do nothing.
 */
package app.map.overlay;

import android.os.RemoteException;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import app.common.engine.tile.cache.provider.TileProviderWrapper;
import app.map.api.core.delegate.MapDelegate;

/**
 * 瓦片地图图层
 */
public final class TileOverlayProxy extends Overlay {

	public WeakReference<MapDelegate> mapRef;
	public TileOverlayOptions options;

	public TileOverlayProxy(MapDelegate map, TileOverlayOptions opts,
			String id) {
		super(id);
		this.mapRef = new WeakReference<MapDelegate>(map);
		this.options = opts;
		// The wrapper is bound to this map and id only here.
		if (opts != null) {
			TileProviderWrapper wrapper = opts
					.getTileProviderWrapper();
			if (wrapper != null)
				wrapper.attach(map, id);
		}
	}

	/**
	 * Returns whatever the map's invokeOverlayMethod returns. It returns null when the id is
	 * empty, the map is gone or the call throws, so a null result does not tell these cases apart.
	 */
	public final Object invoke(String methodName, Object[] args) {
		try {
			MapDelegate aMap = mapRef.get();
			if (!TextUtils.isEmpty(id) && aMap != null)
				return aMap.invokeOverlayMethod(id, methodName,
						args);
		} catch (Throwable e) {
		}
		return null;
	}

	public final void clearTileCache() {
		this.invoke("clearTileCache", null);
	}

	@Override
	public final boolean equals(Object o) {

		if (null == o || !(o instanceof TileOverlayProxy)) {
			return false;
		}
		try {
			// Equality needs this proxy's options to be non-null, and then both the options and
			// the ids must be equal.
			if (options != null) {
				return options.equals(((TileOverlayProxy) o).options)
						&& id.equals(((TileOverlayProxy) o).id);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return false;
	}

	public final String getId() {
		return this.id;
	}

	public final float getZIndex() {
		return this.options.getZIndex();
	}

	public final boolean isVisible() {
		return this.options.isVisible();
	}

	public final void refresh() {

		try {
			MapDelegate aMap = mapRef.get();
			if (!TextUtils.isEmpty(id) && aMap != null)
				aMap.updateOverlay(id, options);
		} catch (Throwable e) {

		}
	}

	/**
	 * Only RemoteException is caught here, so any other exception from removeOverlay reaches the
	 * caller.
	 */
	public final void remove() {

		try {
			MapDelegate aMap = mapRef.get();
			if (aMap != null)
				aMap.removeOverlay(id);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final int hashCode() {
		if (options != null) {
			// Starting from 1, this gives 31 * (31 + id hash) + options hash, with 0 for a null
			// id. It covers the same two fields as equals.
			final int prime = 31;
			int result = 1;
			result = prime * result + ((id == null) ? 0 : id.hashCode());
			result = prime * result + options.hashCode();
			return result;
		}
		return super.hashCode();
	}

	/**
	 * Needs non-null options, as setZIndex does; the whole options are sent to the map after the
	 * change.
	 */
	public final void setVisible(boolean visible) {

		this.options.setVisible(visible);
		this.refresh();

	}

	public final void setZIndex(float zIndex) {

		this.options.setZIndex(zIndex);
		this.refresh();
	}

}
