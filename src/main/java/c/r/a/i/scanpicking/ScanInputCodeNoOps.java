/*
 * Holds an empty static handler that shelf-code callbacks call on cancel, so cancelling has no
 * effect.
 */
package c.r.a.i.scanpicking;

import com.torledor.pocketdonkeysortingcenter.ui.scanOrInputCode.ScanInputCodePickingActivity;

public final class ScanInputCodeNoOps {

    // Default cancel handling: does nothing.
    public static void ignoreInputListener(ScanInputCodePickingActivity.ShelfCodeCallback callback) {
    }
}
