/*
 * Rebuilds arrow options from a Parcel by reading the fields one at a time, in a fixed order, and
 * passing each to the options object.
 */
package app.map.overlay;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads NavigateArrowOptions back in the order writeToParcel writes them.
 */
public class NavigateArrowOptionsCreator implements Parcelable.Creator<NavigateArrowOptions> {
  @Override
  public NavigateArrowOptions createFromParcel(Parcel p) {
    NavigateArrowOptions options = new NavigateArrowOptions();
    // Points come first, as a typed list of LatLng read through LatLng.CREATOR.
    options.setPoints(p.createTypedArrayList(LatLng.CREATOR));
    options.setWidth(p.readFloat());
    options.setFillColor(p.readInt());
    options.setStrokeColor(p.readInt());
    options.setElevation(p.readFloat());
    // A byte counts as true only when it is exactly 1, and any other value reads as false.
    options.setVisible(p.readByte() == 1);
    // The label is assigned straight to the field rather than through a setter.
    options.label = p.readString();
    options.setClickable(p.readByte() == 1);
    return options;
  }

  @Override
  public NavigateArrowOptions[] newArray(int size) {
    return new NavigateArrowOptions[size];
  }
}
