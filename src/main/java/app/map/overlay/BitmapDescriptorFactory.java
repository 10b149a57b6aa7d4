/*
 * Builds descriptors from a fresh immutable ARGB_8888 copy, since copy's second argument is false.
 */
package app.map.overlay;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
  /**
   * Keeps a copy, so the caller may recycle its bitmap. A null bitmap gives null.
   */
  public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
    return bitmap == null ? null : new BitmapDescriptor(bitmap.copy(Bitmap.Config.ARGB_8888, false));
  }
}
