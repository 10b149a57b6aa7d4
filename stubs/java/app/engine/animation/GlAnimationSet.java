// Stand-in for the map engine's GL animation set: it keeps the animations added to it.
package app.engine.animation;

import java.util.ArrayList;
import java.util.List;

import app.map.overlay.animation.AnimationBase;

public class GlAnimationSet extends GlAnimation {
    public final boolean shareInterpolator;
    public final List<AnimationBase> animations = new ArrayList<AnimationBase>();

    public GlAnimationSet(boolean shareInterpolator) {
        this.shareInterpolator = shareInterpolator;
    }

    public void addAnimation(AnimationBase animation) {
        animations.add(animation);
    }

    public void clearAnimations() {
        animations.clear();
    }
}
