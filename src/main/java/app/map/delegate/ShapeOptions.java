/*
 * Declares a shape's style and placement values: getters for colors, size, alpha, position and
 * ordering, and setters for click, flat and fill.
 */
package app.map.delegate;

public interface ShapeOptions {
    float getStrokeWidth();
    int getColor();
    float getAlpha();
    float getRotation();
    float getScale();
    int getStrokeColor();
    int getPriority();

    void setClickable(boolean clickable);

    void setFlat(boolean flat);

    double getLongitude();
    boolean isDraggable();
    void setFillColor(int fillColor);

    boolean isZoomable();

    double getLatitude();

    int getWidth();

    int getZIndex();
}
