/*
 * Fades an overlay between two alpha values by wrapping a GlAlphaAnimation, and keeps both values
 * in fields; this replaces the base class's default engine animation.
 */
package app.map.overlay.animation;

import app.engine.animation.GlAlphaAnimation;
import app.engine.annotation.Included;

@Included
public class AlphaAnimation extends AnimationBase {
    @Included
    private float fromAlpha = 0.0f;
    @Included
    private float toAlpha = 1.0f;

    public AlphaAnimation(float fromAlpha, float toAlpha) {
        this.animation = new GlAlphaAnimation(fromAlpha, toAlpha);
        this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
    }

    @Override
    public String getType() {
        return "AlphaAnimation";
    }
}
