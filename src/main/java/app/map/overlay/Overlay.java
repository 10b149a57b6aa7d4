/*
 * Holds one string id, fixed by the constructor and readable by subclasses.
 */
package app.map.overlay;

/**
 * 地图上的覆盖物，由id标识
 */
public class Overlay {
  protected final String id;

  public Overlay(String id) {
    this.id = id;
  }
}
