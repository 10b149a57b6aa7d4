/*
 * Holds the settings of a tile layer: its tile provider, memory and disk cache sizes and switches,
 * a disk cache directory, visibility and z-index. All of these are written to a Parcel in a fixed
 * order. The provider is kept both as given and wrapped in a TileProviderWrapper, and only the
 * wrapper is parceled.
 */
package app.map.overlay;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.engine.meta.keep.annotation.Retain;
import app.common.engine.tile.cache.provider.TileProviderWrapper;

/**
 * 瓦片图参数类
 */
@Retain
public final class TileOverlayOptions extends OverlayOptions implements Parcelable {
  /**
   * Defaults to 5 * 1024 * 1024 = 5242880; setMemoryCacheSize stores its argument without scaling.
   */
  @Retain
  private int memoryCacheSize = 5 * 1024 * 1024;
  /**
   * Defaults to 20 * 1024 * 1024 = 20971520. Unlike memoryCacheSize, later values pass through a
   * factor of 1024.
   */
  @Retain
  private long diskCacheSize = 20 * 1024 * 1024;
  @Retain
  private String diskCacheDir = null;
  @Retain
  private boolean memoryCacheEnabled = true;
  @Retain
  private boolean diskCacheEnabled = true;
  @Retain
  private boolean visible = true;
  @Retain
  private float zIndex;
  /**
   * Fixed at construction: the no-argument constructor sets 1, and the three-argument one uses the
   * caller's value. It is the first value written to the parcel.
   */
  private final int version;
  
  private TileProvider tileProvider;
  @Retain
  private TileProviderWrapper tileProviderHolder;

  public TileOverlayOptions() {
    super();
    this.version = 1;
    type = "TileOverlayOptions";
  }

  /**
   * Sets only version, visibility and z-index; the caches keep their defaults and no tile provider
   * is set.
   */
  public TileOverlayOptions(int version, boolean visible, float f) {
    super();
    type = "TileOverlayOptions";
    this.version = version;
    this.visible = visible;
    this.zIndex = f;
  }

  public final boolean isVisible() {
    return visible;
  }

  public final TileOverlayOptions setMemoryCacheSize(int i) {
    this.memoryCacheSize = i;
    return this;
  }

  public final TileOverlayOptions setMemoryCacheEnabled(boolean z) {
    this.memoryCacheEnabled = z;
    return this;
  }

  /**
   * Each call builds a new wrapper, even for a null provider. TileOverlayProxy attaches the
   * wrapper to the map only in its constructor, so a provider set after the proxy is built has an
   * unattached wrapper.
   */
  public final TileOverlayOptions setTileProvider(TileProvider tileProvider) {
    this.tileProvider = tileProvider;
    this.tileProviderHolder = new TileProviderWrapper(this.tileProvider);
    return this;
  }

  public final TileOverlayOptions setVisible(boolean visible) {
    this.visible = visible;
    return this;
  }

  public final TileOverlayOptions setZIndex(float f) {
    this.zIndex = f;
    return this;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  public final TileOverlayOptions setDiskCacheDir(String str) {
    this.diskCacheDir = str;
    return this;
  }

  public final TileOverlayOptions setDiskCacheEnabled(boolean z) {
    this.diskCacheEnabled = z;
    return this;
  }

  public final TileOverlayOptions setDiskCacheSize(int i) {
    // Input is in units of 1024: setDiskCacheSize(20480) stores 20971520, the default. The product
    // is computed in long, so large inputs do not overflow.
    this.diskCacheSize = i * 1024L;
    return this;
  }

  public final String getDiskCacheDir() {
    return this.diskCacheDir;
  }

  public final boolean isDiskCacheEnabled() {
    return this.diskCacheEnabled;
  }

  public final long getDiskCacheSize() {
    return this.diskCacheSize;
  }

  public final int getMemoryCacheSize() {
    return this.memoryCacheSize;
  }

  public final boolean isMemoryCacheEnabled() {
    return this.memoryCacheEnabled;
  }

  public final TileProvider getTileProvider() {
    return this.tileProvider;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    // A reader must take the fields in exactly this order: version, wrapper via writeValue,
    // visibility byte, z-index, memory size, disk size as a long, directory, then the two cache
    // switch bytes. The raw provider is not written.
    parcel.writeInt(this.version);
    parcel.writeValue(this.tileProviderHolder);
    parcel.writeByte((byte) (this.visible ? 1 : 0));
    parcel.writeFloat(this.zIndex);
    parcel.writeInt(this.memoryCacheSize);
    parcel.writeLong(this.diskCacheSize);
    parcel.writeString(this.diskCacheDir);
    parcel.writeByte((byte) (this.memoryCacheEnabled ? 1 : 0));
    parcel.writeByte((byte) (this.diskCacheEnabled ? 1 : 0));
  }

  public final TileProviderWrapper getTileProviderWrapper() {
    return this.tileProviderHolder;
  }

  public final float getZIndex() {
    return this.zIndex;
  }

  public static final TileOverlayOptionsCreator CREATOR = new TileOverlayOptionsCreator();
}
