/*
 * Tests whether circle holes and point holes fit inside a circle of given centre and radius, with
 * all distances in metres from Android's Location.distanceBetween. The isValid checks test
 * containment in the outer circle plus overlap with holes already kept; the contains checks look
 * for an exact duplicate or a covering hole in the kept list. Also recycles a bitmap if still
 * live.
 */
package app.map.api.internal.util;

import android.graphics.Bitmap;
import android.location.Location;

import java.util.List;

import app.map.overlay.CircleHole;
import app.map.overlay.LatLng;
import app.map.overlay.Shape;
import app.map.overlay.WeightedPoint;

/**
 * Geometry helpers for circle holes. Distances are in metres.
 */
public final class MapUtils {

  private static double distance(LatLng a, LatLng b) {
    float[] result = new float[1];
    // The result lands in result[0] as a float, so distances carry float precision even though
    // they are returned as double.
    Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, result);
    return result[0];
  }

  /**
   * A circle hole is valid when it lies wholly inside the circle and overlaps no kept hole.
   */
  public static boolean isValidCircleHole(double radius, LatLng center, List<Shape> kept, CircleHole hole) {
    // Containment needs centre distance plus hole radius within the circle: radius 100 with the
    // hole 30 m off-centre allows hole radius 70 (sum 100, touching edge) but rejects 80.
    if (center == null || hole.getCenter() == null || distance(center, hole.getCenter()) + hole.getRadius() > radius) {
      return false;
    }
    for (Shape shape : kept) {
      if (shape instanceof CircleHole) {
        CircleHole other = (CircleHole) shape;
        // Strict less-than lets circles touch: radii 20 and 30 with centres 50 m apart pass, 40 m
        // apart fail.
        if (distance(other.getCenter(), hole.getCenter()) < other.getRadius() + hole.getRadius()) {
          return false;
        }
      } else if (shape instanceof WeightedPoint && distance(((WeightedPoint) shape).getLatLng(), hole.getCenter()) < hole.getRadius()) {
        return false;
      }
    }
    return true;
  }

  public static boolean containsCircleHole(List<Shape> kept, CircleHole hole) {
    for (Shape shape : kept) {
      // Needs exactly equal radius and zero distance, so a hole shifted by any measurable amount
      // is not treated as a duplicate.
      if (shape instanceof CircleHole && ((CircleHole) shape).getRadius() == hole.getRadius()
          && distance(((CircleHole) shape).getCenter(), hole.getCenter()) == 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * A point hole is valid when it lies inside the circle.
   */
  public static boolean isValidPointHole(double radius, LatLng center, WeightedPoint point) {
    // Uses <=, so a point exactly on the circle's rim counts as inside.
    return center != null && point.getLatLng() != null && distance(center, point.getLatLng()) <= radius;
  }

  /**
   * True when a kept point is at the same place or a kept circle hole covers the point.
   */
  public static boolean containsPointHole(List<Shape> kept, WeightedPoint point) {
    for (Shape shape : kept) {
      if (shape instanceof WeightedPoint && distance(((WeightedPoint) shape).getLatLng(), point.getLatLng()) == 0) {
        return true;
      }
      // Strictly inside a kept hole counts as covered; a point on that hole's rim does not.
      if (shape instanceof CircleHole && distance(((CircleHole) shape).getCenter(), point.getLatLng()) < ((CircleHole) shape).getRadius()) {
        return true;
      }
    }
    return false;
  }

  public static void recycleBitmap(Bitmap bitmap) {
    // Null and already recycled bitmaps are skipped.
    if (bitmap != null && !bitmap.isRecycled()) {
      bitmap.recycle();
    }
  }
}
