/*
 * Wraps a GlEmergeAnimation built around the given LatLng; unlike the other subclasses, it keeps
 * no copy of its argument in fields.
 */
package app.map.overlay.animation;

import app.engine.animation.GlEmergeAnimation;
import app.map.overlay.LatLng;

public class EmergeAnimation extends AnimationBase {
    public EmergeAnimation(LatLng latLng) {
        this.animation = new GlEmergeAnimation(latLng);
    }

    @Override
    public String getType() {
        return "EmergeAnimation";
    }
}
