/*
 * Immutable Parcelable shape for a round hole with a centre and a radius in metres. writeToParcel
 * writes the centre as a Parcelable and then the radius, and CREATOR reads them back in that
 * order.
 */
package app.map.overlay;

import android.os.Parcel;

/**
 * 圆形洞
 */
public final class CircleHole extends Shape {
  private final LatLng center;
  /** 半径(单位：米) */
  private final double radius;

  public CircleHole(LatLng center, double radius) {
    this.center = center;
    this.radius = radius;
  }

  public LatLng getCenter() {
    return center;
  }

  public double getRadius() {
    return radius;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(center, flags);
    dest.writeDouble(radius);
  }

  public static final Creator<CircleHole> CREATOR = new Creator<CircleHole>() {
    @Override
    public CircleHole createFromParcel(Parcel in) {
      // Java evaluates arguments left to right, so the centre is read before the radius, matching
      // the write order.
      return new CircleHole(in.readParcelable(LatLng.class.getClassLoader()), in.readDouble());
    }

    @Override
    public CircleHole[] newArray(int size) {
      return new CircleHole[size];
    }
  };
}
