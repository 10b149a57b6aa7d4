// Stand-in for DialogConfig of AndroidPicker (com.github.gzuliyujiang.dialog): the colours every picker dialog made afterwards uses.
package com.github.gzuliyujiang.dialog;

public final class DialogConfig {

    private static DialogColor sDialogColor = new DialogColor();

    private DialogConfig() {
    }

    public static void setDialogColor(DialogColor color) {
        sDialogColor = color;
    }

    public static DialogColor getDialogColor() {
        return sDialogColor;
    }
}
