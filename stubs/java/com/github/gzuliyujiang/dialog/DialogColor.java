// Stand-in for DialogColor of AndroidPicker (com.github.gzuliyujiang.dialog): the colours of a picker dialog's title, buttons and top line.
package com.github.gzuliyujiang.dialog;

import android.graphics.Color;

public class DialogColor {

    private int titleTextColor = Color.BLACK;
    private int okTextColor = 0xFF0081FF;
    private int cancelTextColor = Color.GRAY;
    private int topLineColor = 0xFFDDDDDD;

    public DialogColor titleTextColor(int color) {
        titleTextColor = color;
        return this;
    }

    public int titleTextColor() {
        return titleTextColor;
    }

    public DialogColor okTextColor(int color) {
        okTextColor = color;
        return this;
    }

    public int okTextColor() {
        return okTextColor;
    }

    public DialogColor cancelTextColor(int color) {
        cancelTextColor = color;
        return this;
    }

    public int cancelTextColor() {
        return cancelTextColor;
    }

    public DialogColor topLineColor(int color) {
        topLineColor = color;
        return this;
    }

    public int topLineColor() {
        return topLineColor;
    }
}
