/*
 * Static empty method used as the default, do-nothing handling for camera callbacks.
 */
package c.r.a.j.actions;

import com.torledor.pocketdonkeysortingcenter.uitools.activity.CameraActivity;

public final class CameraNoOps {

    // Default callback handling: does nothing.
    public static void ignoreCameraCallback(CameraActivity.CameraCallback callback) {
    }
}
