/*
 * Groups several animations into one GlAnimationSet and keeps its own list of the AnimationBase
 * objects in step with the engine set. Both add and clear update the engine set first, then the
 * list.
 */
package app.map.overlay.animation;

import java.util.ArrayList;
import java.util.List;

import app.engine.animation.GlAnimationSet;
import app.engine.annotation.Included;

@Included
public class AnimationSet extends AnimationBase {
    @Included
    private List<AnimationBase> animations = new ArrayList();
    @Included
    private boolean shareInterpolator = false;

    @Override
    public String getType() {
        return "AnimationSet";
    }

    public AnimationSet(boolean shareInterpolator2) {
        this.animation = new GlAnimationSet(shareInterpolator2);
        this.shareInterpolator = shareInterpolator2;
    }

    public void addAnimation(AnimationBase animationBase) {
        ((GlAnimationSet) this.animation).addAnimation(animationBase);
        this.animations.add(animationBase);
    }

    public void clearAnimations() {
        ((GlAnimationSet) this.animation).clearAnimations();
        this.animations.clear();
    }
}
