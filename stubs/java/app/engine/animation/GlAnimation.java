// Stand-in for the map engine's GL animation: it keeps the settings it is given and animates nothing.
package app.engine.animation;

import android.view.animation.Interpolator;

import app.map.overlay.animation.AnimationBase;

public class GlAnimation {
    public long duration;
    public Interpolator interpolator;
    public int repeatCount;
    public int repeatMode = 1;
    public boolean fillAfter;
    public boolean fillBefore;
    public boolean fillEnabled;
    public AnimationBase.AnimationListener listener;

    public int getRepeatCount() {
        return repeatCount;
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    public void setFillAfter(boolean fillAfter) {
        this.fillAfter = fillAfter;
    }

    public void setFillBefore(boolean fillBefore) {
        this.fillBefore = fillBefore;
    }

    public void setFillEnabled(boolean fillEnabled) {
        this.fillEnabled = fillEnabled;
    }

    public void setAnimationListener(AnimationBase.AnimationListener listener) {
        this.listener = listener;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }
}
