/*
 * Holds the settings for a layer of many point items that share one icon, one anchor and one
 * visibility switch. Replacing the item list sets a dirty mark. clone copies each field into a
 * fresh instance but shares the same item list object.
 */
package app.map.overlay;

import java.util.List;

import app.common.engine.meta.keep.annotation.Retain;

/**
 * 点元素，包含地图上点的相关地理信息。
 */
@Retain
public class MultiPointOverlayOptions extends OverlayOptions implements Cloneable {
  
  
  /**
   * 集合
   */
  @Retain
  private List<OverlayItem> points;

  /**
   * 锚点
   */
  @Retain
  private float anchorU = 0.5f;

  /**
   * 锚点
   */
  @Retain
  private float anchorV = 0.5f;

  /**
   * 是否显示
   */
  @Retain
  private boolean visible = true;
  
  @Retain
  private BitmapDescriptor icon;

  /**
   * Set to true by setPoints and copied by clone; no method in this class sets it back to false.
   */
  @Retain
  private boolean dirty;

  public MultiPointOverlayOptions() {
    super();
    type = "MultiPointOverlayOptions";
  }

  /**
   * 指定点的锚点
   * 
   * @param anchorU 比例
   * @param anchorV 比例
   * @return MultiPointOverlayOptions
   */
  public MultiPointOverlayOptions setAnchor(final float anchorU, final float anchorV) {
    // Both values default to 0.5, and no range check is made on either.
    this.anchorU = anchorU;
    this.anchorV = anchorV;
    return this;
  }

  @Override
  public MultiPointOverlayOptions clone() {

    try {
      super.clone();
    } catch (CloneNotSupportedException e) {
      e.printStackTrace();
    }
    MultiPointOverlayOptions op = new MultiPointOverlayOptions();
    op.icon = icon;
    op.anchorU = anchorU;
    op.anchorV = anchorV;
    op.dirty = dirty;
    // The copy shares the same points list, so editing the list through one instance shows in the
    // other.
    op.points = points;
    op.visible = visible;
    return op;
  }

  public float getAnchorU() {
    return anchorU;
  }

  public float getAnchorV() {
    return anchorV;
  }

  public BitmapDescriptor getIcon() {
    return icon;
  }

  public MultiPointOverlayOptions setIcon(BitmapDescriptor icon) {
    this.icon = icon;
    return this;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  public List<OverlayItem> getPoints() {
    return points;
  }

  public void setPoints(List<OverlayItem> points) {
    this.points = points;
    this.dirty = true;
  }
}
