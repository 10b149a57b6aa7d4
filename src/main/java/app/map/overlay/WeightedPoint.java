/*
 * A point with a weight that can act as a shape, for example as a hole in CircleOptions. It
 * travels through a Parcel as a Bundle holding the coordinates, followed by the weight. The Parcel
 * constructor and CREATOR read back exactly what writeToParcel writes.
 */
package app.map.overlay;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.engine.meta.keep.annotation.Retain;
import app.common.engine.meta.keep.annotation.RetainName;

/**
 * 点类
 */
@Retain
public class WeightedPoint extends Shape implements Parcelable {
   /**
    * 坐标
    */
  private LatLng latLng = null;

  /**
   * 权重
   */
  private double weight = 0;

  /**
   * Sets the inherited shape flag to mark this as not a polygon.
   */
  public WeightedPoint() {
    isPolygon = false;
  }

  /**
   * 从序列化对象中恢复Point实例
   */
  @RetainName
  public WeightedPoint(Parcel in) {
    // 恢复坐标
    Bundle b = in.readBundle();
    // A point written with a null position carries an empty Bundle. Bundle.getDouble returns 0.0
    // for a missing key, so such a point comes back as (0.0, 0.0), not null.
    latLng = new LatLng(b.getDouble("lat"), b.getDouble("lng"));
    // 恢复权重
    weight = in.readDouble();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * 设置坐标
   * 
   * @param latLng
   * @return
   */
  public WeightedPoint setLatLng(LatLng latLng) {
    this.latLng = latLng;
    return this;
  }

  /**
   * 获取坐标
   * 
   * @return
   */
  public LatLng getLatLng() {
    return latLng;
  }

  /**
   * 获取权重
   * 
   * @return
   */
  public double getWeight() {
    return weight;
  }

  /**
   * 设置权重
   * 
   * @param weight
   * @return
   */
  public WeightedPoint setWeight(double weight) {
    this.weight = weight;
    return this;
  }

  /**
   * 序列化当前Point
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The Bundle is written even without coordinates, so the weight after it stays where the
    // reader expects it.
    Bundle b = new Bundle();
    if (latLng != null) {
      b.putDouble("lat", latLng.latitude);
      b.putDouble("lng", latLng.longitude);
    }

    dest.writeBundle(b);

    dest.writeDouble(weight);

  }

  @RetainName
  public static final Creator<WeightedPoint> CREATOR = new Creator() {

    @Override
    public WeightedPoint createFromParcel(Parcel in) {
      return new WeightedPoint(in);
    }

    @Override
    public WeightedPoint[] newArray(int size) {
      return new WeightedPoint[size];
    }
  };
}
