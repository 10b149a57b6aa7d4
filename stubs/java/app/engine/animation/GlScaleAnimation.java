// Stand-in for the map engine's GL scale animation: it keeps its values.
package app.engine.animation;

public class GlScaleAnimation extends GlAnimation {
    public final float fromX;
    public final float toX;
    public final float fromY;
    public final float toY;

    public GlScaleAnimation(float fromX, float toX, float fromY, float toY) {
        this.fromX = fromX;
        this.toX = toX;
        this.fromY = fromY;
        this.toY = toY;
    }
}
