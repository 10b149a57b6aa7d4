/*
 * Declares callbacks an overlay receives for scrolling, alpha, enabled state and reset, and for
 * animation events that carry an AnimationBase; onTileEvent also takes an AnimationListener.
 */
package app.map.delegate;

import app.map.overlay.animation.AnimationBase;
import app.map.overlay.animation.AnimationBase.AnimationListener;

public interface OverlayListener {
    public void onScroll(float lat, float lng);
    public void setAlphaLevel(int alpha);
    public void onTileEvent(AnimationBase animation, AnimationListener animationListener);
    public void setEnabledFlag(boolean gesturesEnabled);
    public void onOverlayChanged(AnimationBase animation);
    public void onMarkerAdded(AnimationBase animation);
    public void onReset();

    void onMarkerRemoved(AnimationBase animation);
}
