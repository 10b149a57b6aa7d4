/*
 * Rebuilds a Tile from a Parcel by reading three ints, then a byte array, then an int where only 1
 * means true, evaluated left to right.
 */
package app.map.overlay;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a Tile back in the order writeToParcel writes it.
 */
public class TileCreator implements Parcelable.Creator<Tile> {
  @Override
  public Tile createFromParcel(Parcel p) {
    return new Tile(p.readInt(), p.readInt(), p.readInt(), p.createByteArray(), p.readInt() == 1);
  }

  @Override
  public Tile[] newArray(int size) {
    return new Tile[size];
  }
}
