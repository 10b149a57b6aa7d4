/*
 * Empty static method giving image-select callbacks a default handler that ignores the event.
 */
package c.r.a.j.actions;

import com.torledor.pocketdonkeysortingcenter.uitools.activity.ImageSelectActivity;

public final class ImageSelectNoOps {

    // Default callback handling: does nothing.
    public static void ignoreSelectCallback(ImageSelectActivity.ImageSelectCallback callback) {
    }
}
