// Stand-in for the map engine's GL alpha animation: it keeps its values.
package app.engine.animation;

public class GlAlphaAnimation extends GlAnimation {
    public final float fromAlpha;
    public final float toAlpha;

    public GlAlphaAnimation(float fromAlpha, float toAlpha) {
        this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
    }
}
