/*
 * Holds the settings of a circle overlay, which may have holes, and records which geometric
 * settings changed since the last reset so a renderer can update incrementally. The center and
 * radius setters mark their change flags and re-filter the holes, so holes are always checked
 * against the current circle. The hole add methods append and then filter the same way. Style
 * setters only store values and mark no flag. The state is written to a Parcel in a fixed field
 * order, and clone gives the copy its own hole list and flags.
 */
package app.map.overlay;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.engine.meta.keep.annotation.Retain;
import app.common.engine.meta.keep.annotation.RetainName;
import app.map.api.internal.util.MapUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 可选项构建类
 */
@Retain
public final class CircleOptions extends OverlayOptions implements Parcelable, Cloneable {
  @RetainName
  public String id;
  /**
   * 圆心坐标
   */
  private LatLng center = null;
  /**
   * 圆半径(单位：米)
   */
  private double radius = 0;
  /**
   * 圆的边框宽度
   */
  private float strokeWidth = 10;
  /**
   * 圆的边框颜色
   */
  private int strokeColor = 0xFF000000;
  /** 圆形区域填充颜色 */
  private int fillColor = 0;
  /** 绘制顺序 */
  private float zIndex = 0;
  /** 可见性 */
  private boolean visible = true;
  
  /**
   * Defaults to -1; CircleProxy.getPriority returns the same -1 when it has no options.
   */
  private int priority = -1;

  private boolean clickable = true;

  /**
   * 增量更新标识
   */
  private ChangeFlags changeFlags = new ChangeFlags();

  /**
   * 洞集合
   */
  private List<Shape> holes = new ArrayList<Shape>();

  /**
   * Sets the inherited type tag; clone builds its copy through this constructor, so the copy gets
   * the tag too.
   */
  public CircleOptions() {
    type = "CircleOptions";
  }

  /**
   * Rebuilds the hole list from scratch. A CircleHole or WeightedPoint is kept only when MapUtils
   * accepts it for the current radius and center. Shapes of any other type, and null entries, are
   * dropped. Circle holes are checked against the holes accepted so far, because newHoles is
   * passed in, so the result can depend on input order. The same list object is refilled, so
   * references from getHoles still see the result. holesChanged is set even when nothing was
   * removed.
   */
  private void dedupeHoles() {
    if (holes != null) {
      List<Shape> newHoles = new ArrayList<Shape>();
      List<Shape> oldHoles = this.holes;
      for (int i = 0; i < oldHoles.size(); i++) {
        Shape holeShape = oldHoles.get(i);
        if (holeShape instanceof CircleHole) {
          CircleHole holeCircle = (CircleHole) holeShape;
          if (MapUtils.isValidCircleHole(getRadius(), getCenter(), newHoles, holeCircle))
            if (!MapUtils.containsCircleHole(newHoles, holeCircle)) // skip holes already added
              newHoles.add(holeCircle);
        } else if (holeShape instanceof WeightedPoint) {
          WeightedPoint holePoint = (WeightedPoint) holeShape;
          if (MapUtils.isValidPointHole(getRadius(), getCenter(), holePoint))
            if (!MapUtils.containsPointHole(newHoles, holePoint)) // skip holes already added
              newHoles.add(holePoint);
        }
      }
      holes.clear();
      holes.addAll(newHoles);
      changeFlags.holesChanged = true;
    }
  }

  public final int getPriority() {
    return priority;
  }

  public final float getStrokeWidth() {
    return strokeWidth;
  }


  @Override
  public final ChangeFlags getChangeFlags() {
    return changeFlags;
  }

  public final float getZIndex() {
    return this.zIndex;
  }

  public final boolean isClickable() {
    return this.clickable;
  }

  public final boolean isVisible() {
    return this.visible;
  }

  /**
   * The radius is stored before filtering so holes are checked against the new size. A smaller
   * radius can drop holes for good, and a later larger radius does not bring them back.
   * radiusChanged is set even when the value is unchanged.
   */
  public final CircleOptions setRadius(double radius) {
    this.radius = radius;
    changeFlags.radiusChanged = true;
    dedupeHoles();
    return this;
  }

  public final CircleOptions setPriority(int priority) {
    this.priority = priority;
    return this;
  }

  public final CircleOptions setStrokeColor(int strokeColor) {
    this.strokeColor = strokeColor;
    return this;
  }

  public final CircleOptions setStrokeWidth(float width) {
    this.strokeWidth = width;
    return this;
  }

  public final CircleOptions setClickable(boolean clickable) {
    this.clickable = clickable;
    return this;
  }

  public final CircleOptions setVisible(boolean visible) {
    this.visible = visible;
    return this;
  }

  /**
   * Unlike radius and center, zIndexChanged is set only when the value differs; for example,
   * setZIndex(0) on a fresh instance leaves the flag false.
   */
  public final CircleOptions setZIndex(float zIndex) {
    if (this.zIndex != zIndex) {
      changeFlags.zIndexChanged = true;
    }
    this.zIndex = zIndex;
    return this;
  }

  /**
   * 内容介绍
   * 
   * @return 当前为类的序列化，返回0
   */
  @Override
  public final int describeContents() {
    return 0;
  }

  /**
   * Clears the inherited flags as well as the three circle flags. Until this is called, every flag
   * set so far stays set.
   */
  @Override
  public final void clearChangeFlags() {
    changeFlags.reset();
  }

  /**
   * Elements are appended first and filtered once after the loop. If iteration or filtering
   * throws, the exception is only printed, and elements appended before it stay in the list
   * unfiltered.
   */
  public final CircleOptions addAllHoles(Iterable<Shape> holes) {
    if (holes != null) {
      try {
        for (Shape elem : holes) {
          this.holes.add(elem);
        }
        dedupeHoles();
      } catch (Throwable e) {
        e.printStackTrace();
      }
    }
    return this;
  }

  /**
   * A null array is ignored. Null elements are appended and then removed by filtering, because
   * they match neither hole type.
   */
  public final CircleOptions addHoles(Shape... holes) {
    if (holes != null) {
      try {
        this.holes.addAll(Arrays.asList(holes));
        dedupeHoles();
      } catch (Throwable e) {
        e.printStackTrace();
      }
    }
    return this;
  }

  /**
   * 设置圆点坐标
   * 
   * @param latLng 圆心位置
   * @return 修改当前对象的属性并返回
   * @see #getCenter()
   */
  public final CircleOptions setCenter(LatLng latLng) {
    // As in setRadius, the center is stored before filtering. A null center is accepted and passed
    // to the hole checks as it is.
    this.center = latLng;
    changeFlags.centerChanged = true;
    dedupeHoles();
    return this;
  }

  @Override
  public final CircleOptions clone() {
    try {
      super.clone();
    } catch (CloneNotSupportedException e) {
      e.printStackTrace();
    }
    // Fields are copied one by one. The holes list and changeFlags are copied into new objects,
    // so hole edits or flag resets on one never show on the other.
    CircleOptions op = new CircleOptions();
    op.id = id;
    // The LatLng and the hole elements are shared with the copy; only the list and the flags
    // object are new.
    op.center = center;
    op.radius = radius;
    op.strokeWidth = strokeWidth;
    op.strokeColor = strokeColor;
    op.fillColor = fillColor;
    op.zIndex = zIndex;
    op.visible = visible;
    op.holes = new ArrayList<Shape>(holes);
    op.priority = priority;
    op.clickable = clickable;
    op.changeFlags.zIndexChanged = changeFlags.zIndexChanged;
    op.changeFlags.centerChanged = changeFlags.centerChanged;
    op.changeFlags.radiusChanged = changeFlags.radiusChanged;
    op.changeFlags.holesChanged = changeFlags.holesChanged;
    return op;
  }

  /**
   * 设置区域填充颜色
   * 
   * @param fillColor 区域填充颜色
   * @return 修改之后的当前对象
   * @see #getFillColor()
   */
  public final CircleOptions setFillColor(int fillColor) {
    this.fillColor = fillColor;
    return this;
  }

  /**
   * 获取圆点经纬度坐标
   * 
   * @return 中心点坐标
   * @see #setCenter(LatLng)
   */
  public final LatLng getCenter() {
    return this.center;
  }

  /**
   * 获得填充区域颜色
   * 
   * @return 填充区域颜色
   * @see #setFillColor(int)
   */
  public final int getFillColor() {
    return this.fillColor;
  }

  /**
   * Returns the live list, not a copy. Changes made through it skip filtering and set no change
   * flag; CircleProxy.setHoles clears it through this getter.
   */
  public final List<Shape> getHoles() {
    return this.holes;
  }

  /**
   * 获取圆半径
   * 
   * @return 半径
   * @see #setRadius(double)
   */
  public final double getRadius() {
    return this.radius;
  }

  /**
   * 获取边框颜色
   * 
   * @return 颜色
   */
  public final int getStrokeColor() {
    return this.strokeColor;
  }




  /**
   * 序列化当前对象
   * 
   * @param p 包含当前Parcel数据的序列化流
   * @param flag 帮助位图。只能是0或者{@link #PARCELABLE_WRITE_RETURN_VALUE}
   */
  @Override
  public final void writeToParcel(Parcel p, int flag) {
    // When center is null, an empty Bundle is still written so the fields after it keep their
    // positions. A reader must take the fields in exactly this order: bundle, radius, stroke
    // width, stroke color, fill color, z-index, visibility byte, id, holes, priority, clickable
    // byte. Change flags and the type tag are not written.
    Bundle b = new Bundle();

    if (center != null) {
      b.putDouble("lat", center.latitude);
      b.putDouble("lng", center.longitude);
    }
    p.writeBundle(b);

    p.writeDouble(radius);
    p.writeFloat(strokeWidth);
    p.writeInt(strokeColor);
    p.writeInt(fillColor);
    p.writeFloat(zIndex);
    p.writeByte((byte) (visible ? 1 : 0));
    p.writeString(id);
    p.writeList(holes);
    p.writeInt(priority);
    p.writeByte((byte) (clickable ? 1 : 0));
  }

  @RetainName
  public final static CircleOptionsCreator CREATOR = new CircleOptionsCreator();

  /**
   * Adds the center, radius and hole flags to the inherited ones; reset clears both sets.
   */
  @Retain
  public static class ChangeFlags extends OverlayOptions.ChangeFlags {
    public boolean centerChanged = false;
    public boolean radiusChanged = false;
    public boolean holesChanged = false; 

    @Override
    public void reset() {
      super.reset();
      centerChanged = false;
      radiusChanged = false;
      holesChanged = false;
    }
  }
}
