package app.sorting;

import com.torledor.pocketdonkeysortingcenter.widget.StatusLayout;

public final class StatusReloadListener implements StatusLayout.StatusLayoutCallback {

    public final PickingController.ControllerReloadTarget target;

    /**
     * Each status action reloads everything on the target's controller; the layout argument goes
     * unused.
     */
    @Override
    public final void onStatusAction(StatusLayout layout) {
        PickingController.reloadAll(target.controller);
    }

    public StatusReloadListener(PickingController.ControllerReloadTarget target) {
        this.target = target;
    }
}
