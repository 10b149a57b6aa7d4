/*
 * Scales an overlay through a GlScaleAnimation, keeping the from and to factors for both axes in
 * fields, with both pivots fixed at 0.
 */
package app.map.overlay.animation;

import app.engine.animation.GlScaleAnimation;
import app.engine.annotation.Included;

@Included
public class ScaleAnimation extends AnimationBase {
    @Included
    private float fromX;
    @Included
    private float toX;
    @Included
    private float fromY;
    @Included
    private float toY;
    @Included
    private float pivotX = 0.0f;
    @Included
    private float pivotY = 0.0f;

    public ScaleAnimation(float fromX2, float toX2, float fromY2, float toY2) {
        this.animation = new GlScaleAnimation(fromX2, toX2, fromY2, toY2);
        this.fromX = fromX2;
        this.toX = toX2;
        this.fromY = fromY2;
        this.toY = toY2;
        this.pivotX = 0.0f;
        this.pivotY = 0.0f;
        // Mode 1 sets fillAfter and fillEnabled and clears fillBefore, so by default this
        // animation runs with fillAfter on.
        setMode(1);
    }

    @Override
    public String getType() {
        return "ScaleAnimation";
    }
}
