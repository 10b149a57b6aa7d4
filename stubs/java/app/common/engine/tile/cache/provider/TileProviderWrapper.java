// Stand-in for the map engine's tile-cache bridge: it keeps its provider and the map and id it is
// attached to. In a parcel it travels within this process as an index into the wrappers written so
// far, as the engine's binder would.
package app.common.engine.tile.cache.provider;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.map.api.core.delegate.MapDelegate;
import app.map.overlay.TileProvider;

public class TileProviderWrapper implements Parcelable {
    private static final List<TileProviderWrapper> WRITTEN = new ArrayList<TileProviderWrapper>();

    public final TileProvider provider;
    public MapDelegate map;
    public String id;

    public TileProviderWrapper(TileProvider provider) {
        this.provider = provider;
    }

    public void attach(MapDelegate map, String id) {
        this.map = map;
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        synchronized (WRITTEN) {
            if (!WRITTEN.contains(this)) {
                WRITTEN.add(this);
            }
            dest.writeInt(WRITTEN.indexOf(this));
        }
    }

    public static final Creator<TileProviderWrapper> CREATOR = new Creator<TileProviderWrapper>() {
        @Override
        public TileProviderWrapper createFromParcel(Parcel in) {
            synchronized (WRITTEN) {
                return WRITTEN.get(in.readInt());
            }
        }

        @Override
        public TileProviderWrapper[] newArray(int size) {
            return new TileProviderWrapper[size];
        }
    };
}
