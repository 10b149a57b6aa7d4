/*
 * Rebuilds a CircleOptions by reading a Bundle that carries the optional centre, then each
 * remaining setting straight from the Parcel. Every read must match the writer's sequence, since
 * one out of place shifts all later reads.
 */
package app.map.overlay;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads CircleOptions back in the order writeToParcel writes them.
 */
public class CircleOptionsCreator implements Parcelable.Creator<CircleOptions> {
  @Override
  public CircleOptions createFromParcel(Parcel p) {
    CircleOptions options = new CircleOptions();
    // The Bundle comes first; every later read expects the cursor to sit just past it.
    Bundle b = p.readBundle(getClass().getClassLoader());
    // The centre is set only when "lat" exists; getDouble returns 0.0 for an absent "lng".
    if (b.containsKey("lat")) {
      options.setCenter(new LatLng(b.getDouble("lat"), b.getDouble("lng")));
    }
    options.setRadius(p.readDouble());
    options.setStrokeWidth(p.readFloat());
    options.setStrokeColor(p.readInt());
    options.setFillColor(p.readInt());
    options.setZIndex(p.readFloat());
    // Booleans travel as bytes; only a byte of exactly 1 reads as true.
    options.setVisible(p.readByte() == 1);
    options.id = p.readString();
    List<Shape> holes = new ArrayList<Shape>();
    // readList resolves the stored Shape subclasses through Shape's class loader before the list
    // goes to addAllHoles.
    p.readList(holes, Shape.class.getClassLoader());
    options.addAllHoles(holes);
    options.setPriority(p.readInt());
    options.setClickable(p.readByte() == 1);
    return options;
  }

  @Override
  public CircleOptions[] newArray(int size) {
    return new CircleOptions[size];
  }
}
