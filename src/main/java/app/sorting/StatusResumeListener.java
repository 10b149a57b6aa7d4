package app.sorting;

import com.torledor.pocketdonkeysortingcenter.widget.StatusLayout;

public final class StatusResumeListener implements StatusLayout.StatusLayoutCallback {

    public final PickingController.ControllerReloadTarget target;

    /**
     * Shares ControllerReloadTarget with StatusReloadListener and behaves identically, reloading
     * the whole controller on every action.
     */
    @Override
    public final void onStatusAction(StatusLayout layout) {
        PickingController.reloadAll(target.controller);
    }

    public StatusResumeListener(PickingController.ControllerReloadTarget target) {
        this.target = target;
    }
}
