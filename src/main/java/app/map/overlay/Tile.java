/*
 * Carries one map tile as raw encoded image bytes with its size, plus a bitmap descriptor decoded
 * from those bytes when the tile is built. Tiles can be written to a Parcel and released into a
 * shared pool of up to 18. obtain hands back a pooled tile only when it already matches the
 * request.
 */
package app.map.overlay;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import app.common.engine.meta.keep.annotation.Retain;
import androidx.core.util.Pools;
import app.map.api.internal.util.MapUtils;

/**
 * 瓦片图
 */
@Retain
public final class Tile implements Parcelable {
	public static final TileCreator CREATOR = new TileCreator();
    /**
     * A thread-safe pool with room for 18 tiles; once it is full, further releases are not stored.
     */
    private static final Pools.SynchronizedPool<Tile> POOL = new Pools.SynchronizedPool<Tile>(18);
    @Retain
    private final int version;
    /**
     * 宽
     */
    @Retain
    public final int width;
    /**
     * 高
     */
    @Retain
    public final int height;
    /**
     * 图像数据
     */
    @Retain
    public final byte[] data;
    /**
     * 图片描述对象
     */
    @Retain
    private BitmapDescriptor bitmapDescriptor;
    /**
     * 是否缓存
     */
    @Retain
    private final boolean cacheable;

    public Tile(int version, int width,int height, byte[] data,boolean cacheable) {
      this.version = version;
      this.width = width;
      this.height = height;
      this.data = data;
      // The bytes are decoded once here, and null data skips decoding. A decode failure is only
      // printed and leaves bitmapDescriptor null, while width, height and data are still kept. The
      // bitmap goes to MapUtils.recycleBitmap right after the descriptor is made from it.
      if (data != null) {
          try {
              Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
              bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
              MapUtils.recycleBitmap(bitmap);
          } catch (Throwable throwable) {
              throwable.printStackTrace();
          }
      }
        this.cacheable=cacheable;
    }

    public Tile(int width, int height, byte[] data) {
        this(1,width, height, data, true);
    }
    public Tile(int width, int height, byte[] data,boolean cacheable) {
        this(1,width, height, data, cacheable);
    }

    /**
     * Returns a pooled tile only when it already holds the given size and data (a pooled tile's
     * fields are final); otherwise a new tile is built from the arguments.
     */
    public static Tile obtain(int width, int height, byte[] data) {
        Tile tile = POOL.acquire();
        // The version 1 and cacheable checks match what the three-argument constructor below would
        // produce. A pooled tile that does not match is not put back here.
        if (tile != null && tile.width == width && tile.height == height && Arrays.equals(tile.data, data)
                && tile.version == 1 && tile.cacheable) {
            return tile;
        }
        return new Tile(width, height, data);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    /**
     * The pool throws IllegalStateException when a tile that is already in it is released, so a
     * tile must not be recycled twice without being acquired in between.
     */
    public final void recycle() {
        POOL.release(this);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Written in the order version, width, height, bytes, then cacheable as an int 1 or 0; the
        // bitmap descriptor is not written.
        parcel.writeInt(this.version);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
        parcel.writeByteArray(this.data);
        parcel.writeInt(this.cacheable?1:0);
    }

   

}
