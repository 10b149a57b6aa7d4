/*
 * Wraps one Bitmap in a final field; only this package constructs it.
 */
package app.map.overlay;

import android.graphics.Bitmap;

/**
 * 图片描述对象
 */
public final class BitmapDescriptor {
  public final Bitmap bitmap;

  BitmapDescriptor(Bitmap bitmap) {
    this.bitmap = bitmap;
  }
}
