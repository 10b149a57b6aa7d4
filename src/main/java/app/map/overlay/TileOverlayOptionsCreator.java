/*
 * Rebuilds tile overlay options from a Parcel with a fixed read order. It reads the version, a
 * wrapped provider, the visibility byte and a float, and passes the version, visibility and float
 * to the constructor. The cache settings are then set one by one.
 */
package app.map.overlay;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.engine.tile.cache.provider.TileProviderWrapper;

/**
 * Reads TileOverlayOptions back in the order writeToParcel writes them.
 */
public class TileOverlayOptionsCreator implements Parcelable.Creator<TileOverlayOptions> {
  @Override
  public TileOverlayOptions createFromParcel(Parcel p) {
    int version = p.readInt();
    TileProviderWrapper wrapper = (TileProviderWrapper) p.readValue(TileProviderWrapper.class.getClassLoader());
    boolean visible = p.readByte() == 1;
    // The float is read inline as the third constructor argument, so in the parcel it must come
    // right after the visibility byte.
    TileOverlayOptions options = new TileOverlayOptions(version, visible, p.readFloat());
    // A null wrapper leaves the provider unset instead of failing.
    if (wrapper != null) {
      options.setTileProvider(wrapper.provider);
    }
    options.setMemoryCacheSize(p.readInt());
    // Always a multiple of 1024, as setDiskCacheSize stores it.
    options.setDiskCacheSize((int) (p.readLong() / 1024));
    options.setDiskCacheDir(p.readString());
    // Each flag byte counts as true only when it is exactly 1.
    options.setMemoryCacheEnabled(p.readByte() == 1);
    options.setDiskCacheEnabled(p.readByte() == 1);
    return options;
  }

  @Override
  public TileOverlayOptions[] newArray(int size) {
    return new TileOverlayOptions[size];
  }
}
