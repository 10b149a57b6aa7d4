// Stand-in for the map engine's GL rotate animation: it keeps its values.
package app.engine.animation;

public class GlRotateAnimation extends GlAnimation {
    public final float fromValue;
    public final float toValue;
    public final float injectX;
    public final float injectY;
    public final float injectZ;

    public GlRotateAnimation(float fromValue, float toValue, float injectX, float injectY, float injectZ) {
        this.fromValue = fromValue;
        this.toValue = toValue;
        this.injectX = injectX;
        this.injectY = injectY;
        this.injectZ = injectZ;
    }
}
