package app.sorting;

import com.torledor.pocketdonkeysortingcenter.widget.StatusLayout;

public final class StatusRefreshListener implements StatusLayout.StatusLayoutCallback {

    public final PickingController.ControllerRefreshStatusTarget target;

    /**
     * Each status action reloads all data on the target's controller; the layout argument is
     * ignored.
     */
    @Override
    public final void onStatusAction(StatusLayout layout) {
        PickingController.reloadAll(target.controller);
    }

    public StatusRefreshListener(PickingController.ControllerRefreshStatusTarget target) {
        this.target = target;
    }
}
