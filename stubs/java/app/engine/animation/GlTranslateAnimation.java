// Stand-in for the map engine's GL translate animation: it keeps its target.
package app.engine.animation;

import app.map.overlay.LatLng;

public class GlTranslateAnimation extends GlAnimation {
    public final LatLng target;

    public GlTranslateAnimation(LatLng target) {
        this.target = target;
    }
}
