/*
 * Holds the settings for a navigation arrow overlay: the point path, width, fill and stroke
 * colors, elevation, visibility, clickability and label. Most setters store one field and return
 * this so calls can be chained, while setPoints replaces the point list in place and returns
 * nothing. clone builds a fresh instance and copies each field across by hand. writeToParcel
 * flattens a fixed set of fields in a set order, and the CREATOR has to read them back in that
 * same order.
 */
package app.map.overlay;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.engine.annotation.Excluded;
import app.engine.annotation.Included;

/**
 * 引导线参数
 */
@Included
public final class NavigateArrowOptions extends OverlayOptions implements Parcelable, Cloneable {
    @Excluded
    public String label;
    /**
     * Final list that every point method edits in place; getPoints hands out this same list, so
     * changes a caller makes to it alter these options.
     */
    private final List<LatLng> points = new ArrayList();
    private float width = 10.0f;
    /**
     * The default fill has alpha 221 of 255, about 87 percent opaque, and the default stroke below
     * has alpha 170.
     */
    private int fillColor = Color.argb(221, 87, 235, 204);
    private int strokeColor = Color.argb(170, 0, 172, 146);
    private float elevation = 0.0f;
    private boolean visible = true;
    @Excluded
    public static final NavigateArrowOptionsCreator CREATOR = new NavigateArrowOptionsCreator();
    private boolean clickable = false;
    private int sortOrder = 111;
    private int tag = 222;
    private int padding = 333;

    public NavigateArrowOptions() {
        // Records the kind of options in the type field inherited from OverlayOptions; clone
        // relies on this constructor to set it on the copy.
        this.type = "NavigateArrowOptions";
    }

    public final NavigateArrowOptions setClickable(boolean z) {
        this.clickable = z;
        return this;
    }

    public final void setPoints(List<LatLng> list) {
        // A null list is ignored, and the current points stay as they are.
        if (list != null) {
            try {
                // Skips the copy when given this same list, because clearing it first would also
                // empty the source and leave no points.
                if (this.points != list) {
                    this.points.clear();
                    this.points.addAll(list);
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    public final NavigateArrowOptions setStrokeColor(int i) {
        this.strokeColor = i;
        return this;
    }

    public final NavigateArrowOptions setFillColor(int i) {
        this.fillColor = i;
        return this;
    }

    public final NavigateArrowOptions setVisible(boolean z) {
        this.visible = z;
        return this;
    }

    public final NavigateArrowOptions setWidth(float f) {
        this.width = f;
        return this;
    }

    public final NavigateArrowOptions setElevation(float f) {
        this.elevation = f;
        return this;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final NavigateArrowOptions addPoint(LatLng latLng) {
        this.points.add(latLng);
        return this;
    }

    public final NavigateArrowOptions addPoints(LatLng... latLngArr) {
        this.points.addAll(Arrays.asList(latLngArr));
        return this;
    }

    public final NavigateArrowOptions addAllPoints(Iterable<LatLng> iterable) {
        for (LatLng latLng : iterable) {
            this.points.add(latLng);
        }
        return this;
    }

    @Override
    public final NavigateArrowOptions clone() {
        try {
            super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        NavigateArrowOptions navigateArrowOptions = new NavigateArrowOptions();
        // Copies the point references into the new object's own list, so the two lists can change
        // independently while sharing the same LatLng objects.
        navigateArrowOptions.points.addAll(this.points);
        navigateArrowOptions.width = this.width;
        navigateArrowOptions.fillColor = this.fillColor;
        navigateArrowOptions.strokeColor = this.strokeColor;
        navigateArrowOptions.elevation = this.elevation;
        navigateArrowOptions.visible = this.visible;
        navigateArrowOptions.clickable = this.clickable;
        navigateArrowOptions.label = this.label;
        navigateArrowOptions.sortOrder = this.sortOrder;
        navigateArrowOptions.tag = this.tag;
        navigateArrowOptions.padding = this.padding;
        return navigateArrowOptions;
    }

    public final List<LatLng> getPoints() {
        return this.points;
    }

    public final int getStrokeColor() {
        return this.strokeColor;
    }

    public final int getFillColor() {
        return this.fillColor;
    }

    public final float getWidth() {
        return this.width;
    }

    public final float getElevation() {
        return this.elevation;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes points, width, fill, stroke, elevation, visible, label and clickable in this
        // order; reading must follow the same order or values land in the wrong fields.
        parcel.writeTypedList(this.points);
        parcel.writeFloat(this.width);
        parcel.writeInt(this.fillColor);
        parcel.writeInt(this.strokeColor);
        parcel.writeFloat(this.elevation);
        // Booleans go out as one byte, 1 for true and 0 for false.
        parcel.writeByte(this.visible ? (byte) 1 : 0);
        parcel.writeString(this.label);
        parcel.writeByte(this.clickable ? (byte) 1 : 0);
    }

    public final boolean isClickable() {
        return this.clickable;
    }

    public final boolean isVisible() {
        return this.visible;
    }
}
