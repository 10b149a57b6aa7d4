/*
 * Moves an overlay toward a LatLng through a GlTranslateAnimation; the target's latitude is stored
 * in deltaX and its longitude in deltaY.
 */
package app.map.overlay.animation;

import app.engine.animation.GlTranslateAnimation;
import app.engine.annotation.Included;
import app.map.overlay.LatLng;

@Included
public class TranslateAnimation extends AnimationBase {
    @Included
    private double deltaX;
    @Included
    private double deltaY;

    public TranslateAnimation(LatLng latLng) {
        this.animation = new GlTranslateAnimation(latLng);
        this.deltaX = latLng.latitude;
        this.deltaY = latLng.longitude;
    }

    @Override
    public String getType() {
        return "TranslateAnimation";
    }
}
