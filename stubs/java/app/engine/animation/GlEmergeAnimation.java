// Stand-in for the map engine's GL emerge animation: it keeps its start point.
package app.engine.animation;

import app.map.overlay.LatLng;

public class GlEmergeAnimation extends GlAnimation {
    public final LatLng start;

    public GlEmergeAnimation(LatLng start) {
        this.start = start;
    }
}
