package app.sorting;

import com.torledor.pocketdonkeysortingcenter.widget.StatusLayout;

public final class StatusRetryListener implements StatusLayout.StatusLayoutCallback {

    public final PickingController.ControllerRetryTarget target;

    /**
     * Every status action reloads all data on the target's controller; the layout argument is
     * never read.
     */
    @Override
    public final void onStatusAction(StatusLayout layout) {
        PickingController.reloadAll(target.controller);
    }

    public StatusRetryListener(PickingController.ControllerRetryTarget target) {
        this.target = target;
    }
}
