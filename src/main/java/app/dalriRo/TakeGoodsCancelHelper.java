package app.dalriRo;

import com.torledor.pocketdonkeysortingcenter.ui.dalriRo.TakeGoodsActivity;

/**
 * Shared no-op for pick cancels; the listener passed in is ignored and nothing is refreshed.
 */
public final class TakeGoodsCancelHelper {
    // Default cancel handling: nothing to do
    public static void cancel(TakeGoodsActivity.PickResultListener pickResultListener) {
    }
}
