/*
 * Abstract Parcelable base with one package-visible isPolygon flag, false until set.
 */
package app.map.overlay;

import android.os.Parcelable;

/**
 * 洞的基类
 */
public abstract class Shape implements Parcelable {
  boolean isPolygon;
}
