/*
 * Rotates an overlay from one value to another through a GlRotateAnimation, and stores the start
 * and end values in fields. The two-argument constructor passes 0 for all three extra engine
 * arguments, while the five-argument one passes the caller's values through unchanged.
 */
package app.map.overlay.animation;

import app.engine.animation.GlRotateAnimation;
import app.engine.annotation.Included;

@Included
public class RotateAnimation extends AnimationBase {
    @Included
    private float fromValue = 0.0f;
    @Included
    private float toValue = 1.0f;

    public RotateAnimation(float fromValue2, float toValue2) {
        this.animation = new GlRotateAnimation(fromValue2, toValue2, 0.0f, 0.0f, 0.0f);
        this.fromValue = fromValue2;
        this.toValue = toValue2;
    }

    public RotateAnimation(float fromValue2, float toValue2, float injectX, float injectY, float injectZ) {
        this.animation = new GlRotateAnimation(fromValue2, toValue2, injectX, injectY, injectZ);
        this.fromValue = fromValue2;
        this.toValue = toValue2;
    }

    @Override
    public String getType() {
        return "RotateAnimation";
    }
}
