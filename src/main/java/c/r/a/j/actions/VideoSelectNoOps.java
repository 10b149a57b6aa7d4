/*
 * Supplies an empty static handler used as the default, do-nothing response for video-select
 * callbacks.
 */
package c.r.a.j.actions;

import com.torledor.pocketdonkeysortingcenter.uitools.activity.VideoSelectActivity;

public final class VideoSelectNoOps {

    // Default callback handling: does nothing.
    public static void ignoreSelectCallback(VideoSelectActivity.VideoSelectCallback callback) {
    }
}
