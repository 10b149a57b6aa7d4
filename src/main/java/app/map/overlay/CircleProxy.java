/*
 * Wraps a CircleOptions as a live circle on a map. Each setter changes the shared options object
 * and then pushes the whole options, keyed by the overlay id, to the map through updateOverlay.
 * The map is held through a weak reference, so after it is collected, updates and removal do
 * nothing. Getters read straight from the options and fall back to 0, false, -1 or null when there
 * are none. Equality and hashing go by the id.
 */
package app.map.overlay;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.map.api.core.delegate.MapDelegate;

/**
 * 圆形覆盖物
 */
public final class CircleProxy extends Overlay {

	private CircleOptions options;

	/**
	 * A weak reference, so a proxy kept by a caller does not keep the map alive. get() returns
	 * null after collection, and every method that uses it checks for that.
	 */
	public WeakReference<MapDelegate> mapRef;

	/**
	 * @param options
	 *            option对象
	 * @param id
	 *            id标识
	 */
	public CircleProxy(MapDelegate map, CircleOptions options, String id) {
		super(id);
		mapRef = new WeakReference<MapDelegate>(map);
		this.options = options;

	}

	public final void remove() {
		try {

			MapDelegate dst = mapRef.get();
			if (dst != null) {
				dst.removeOverlay(id);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends the full options, not just the changed field. Only center, radius, hole and z-index
	 * changes set flags in CircleOptions, so color, width, visibility and priority updates arrive
	 * with no flag set. The call is skipped when the id is null or empty or the map is gone, and
	 * exceptions are dropped without printing.
	 */
	private void notifyChanged() {
		try {

			MapDelegate dst = mapRef.get();
			if (!TextUtils.isEmpty(id) && dst != null)
				dst.updateOverlay(id, options);
		} catch (Throwable e) {
		}

	}

	public final void setStrokeColor(int color) {
		try {
			if (options != null) {
				options.setStrokeColor(color);
				notifyChanged();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public final LatLng getLatLng() {

		try {
			return options != null ? options.getCenter() : null;
		} catch (Throwable e) {
			e.printStackTrace();

		}
		return null;
	}

	public final void setLatLng(LatLng latLng) {

		try {
			if (options != null) {
				options.setCenter(latLng);
				notifyChanged();
			}
		} catch (Throwable e) {
			e.printStackTrace();

		}
	}

	/**
	 * Changes nothing: it asks the map whether the circle described by the options contains the
	 * given point. It returns false when the map is gone or the call throws.
	 */
	public final boolean updateLatLng(LatLng latLng) {

		try {
			MapDelegate aMap = mapRef.get();
			if (aMap != null)
				return aMap.contains(options, latLng);
		} catch (Throwable e) {
			e.printStackTrace();

		}
		return false;
	}

	public final void setFillColor(int color) {
		try {
			if (options != null) {
				options.setFillColor(color);
				notifyChanged();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	public final double getRadius() {
		try {
			return options != null ? options.getRadius() : 0;
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Goes through CircleOptions.setRadius, so holes that no longer fit the new radius are dropped
	 * from the options before the map is told.
	 */
	public final void setRadius(double radius) {
		try {
			if (options != null) {
				options.setRadius(radius);
				notifyChanged();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public final boolean isVisible() {
		try {
			return options != null ? options.isVisible() : false;

		} catch (Throwable e) {
			e.printStackTrace();
		}
		return false;
	}

	public final void setVisible(boolean visible) {
		try {
			if (options != null) {
				options.setVisible(visible);
				notifyChanged();
			}

		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public final float getZIndex() {
		try {
			return options != null ? options.getZIndex() : 0;
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return 0;
	}

	public final void setZIndex(float zIndex) {
		try {
			if (options != null) {
				options.setZIndex(zIndex);
				notifyChanged();
			}

		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	public final String getId() {
		try {
			return this.id;
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return null;
	}

	public final float getStrokeWidth() {
		try {
			return options != null ? options.getStrokeWidth() : 0;
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return 0;
	}

	public final int getStrokeColor() {

		try {
			return options != null ? options.getStrokeColor() : 0;
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return 0;
	}

	public final int getPriority() {
		try {
			return options != null ? options.getPriority() : -1;
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return -1;
	}

	public final void setPriority(int priority) {
		try {
			if (options != null) {
				options.setPriority(priority);
				notifyChanged();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public final int getFillColor() {

		try {
			return options != null ? options.getFillColor() : 0;
		} catch (Throwable e) {
			e.printStackTrace();

		}
		return 0;
	}

	public final void setStrokeWidth(float width) {
		try {
			if (options != null) {
				options.setStrokeWidth(width);
				notifyChanged();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	public final int hashCode() {
		try {
			return null != id ? id.hashCode() : 0;
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public final boolean equals(Object o) {

		// Two proxies are equal when the superclass says so or their ids match under
		// TextUtils.equals, which also treats two null ids as equal. This fits hashCode, which
		// gives 0 for a null id.
		if (o != null && o instanceof CircleProxy) {
			try {
				return super.equals(o) || TextUtils.equals(((CircleProxy) o).getId(), getId());
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	/**
	 * The caller's list is copied while locked on it, and the copy is taken before the options'
	 * list is cleared. Because of this, passing the list returned by getHoles works: without the
	 * copy, clearing would empty the source before it is added back. addAllHoles then filters the
	 * new holes against the current center and radius, and the map is notified once.
	 */
	public final void setHoles(List<Shape> holes) {
		if (holes != null) {
			try {
				synchronized (holes) {
					List<Shape> copy = new ArrayList<Shape>(holes);
					this.options.getHoles().clear();
					this.options.addAllHoles(copy);
					notifyChanged();
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns the options' live list. Editing it directly skips filtering and does not notify the
	 * map, so use setHoles to change holes.
	 */
	public final List<Shape> getHoles() {

		try {
			return options != null ? options.getHoles() : null;
		} catch (Throwable e) {
			e.printStackTrace();

		}
		return null;
	}

}
