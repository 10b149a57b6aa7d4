/*
 * Common base for overlay animations: each instance owns an engine GlAnimation, mirrors its
 * settings in its own fields and forwards each setter to the engine object. Each setter also
 * raises a matching flag in AnimationChanges, so consumers can see which properties changed until
 * reset clears them. Subclass constructors replace the plain GlAnimation made here with their
 * specific engine type. Listener callbacks from the engine pass through ListenerWrapper, which
 * posts them to the main thread.
 */
package app.map.overlay.animation;

import android.view.animation.Interpolator;

import app.engine.animation.GlAnimation;
import app.engine.annotation.Included;
import app.map.core.MainThreadAction;
import app.map.core.UiHandler;
import app.map.overlay.OverlayOptions;

@Included
public abstract class AnimationBase {
    /**
     * Created in the base constructor and then swapped by each subclass constructor; setters write
     * to it only when it is non-null.
     */
    public GlAnimation animation = null;
    private AnimationChanges changes = new AnimationChanges();
    @Included
    private AnimationListener listener;
    @Included
    private Interpolator interpolator = null;
    @Included
    private boolean fillEnabled = true;
    @Included
    private boolean fillBefore = false;
    @Included
    private boolean fillAfter = false;
    @Included
    private int mode = 0;
    @Included
    private int repeatCount = 0;
    @Included
    private int repeatMode = 1;
    @Included
    private long duration = 500;
    @Included
    public String type = "typeAnimtionBase";

    public abstract String getType();

    public int getMode() {
        return this.mode;
    }

    /**
     * Reads the count from the engine animation rather than the repeatCount field, and returns 0
     * when there is no engine animation.
     */
    public int getRepeatCount() {
        GlAnimation animation = this.animation;
        if (animation != null) {
            return animation.getRepeatCount();
        }
        return 0;
    }

    /**
     * Like getRepeatCount, this asks the engine object; the fallback of 1 matches the repeatMode
     * field's default.
     */
    public int getRepeatMode() {
        GlAnimation animation = this.animation;
        if (animation != null) {
            return animation.getRepeatMode();
        }
        return 1;
    }

    public AnimationBase() {
        this.animation = new GlAnimation();
        // Calls the subclass's getType during construction, before subclass field initializers
        // run, so getType must return a constant that needs no subclass state.
        this.type = getType();
    }

    @Included
    public AnimationChanges getChanges() {
        return this.changes;
    }

    /**
     * Forwards animation callbacks to the main thread.
     */
    public final class ListenerWrapper implements AnimationListener {
        private final MainThreadAction startAction;
        private final MainThreadAction endAction;

        private ListenerWrapper(final AnimationListener listener) {

            // Both actions are built once here and reused for every callback. A throwable from the
            // listener is printed and swallowed so it does not escape into the main-thread
            // handler, and a null listener makes the actions do nothing.
            startAction = new MainThreadAction() {
                @Override
                public final void execute() {
                    try {
                        AnimationListener target = listener;
                        if (target != null) {
                            target.onAnimationStart();
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
            };
            endAction = new MainThreadAction() {
                @Override
                public final void execute() {
                    try {
                        AnimationListener target = listener;
                        if (target != null) {
                            target.onAnimationEnd();
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
            };
        }

        public ListenerWrapper(AnimationListener listener, byte unused) {
            this(listener);
        }

        @Override
        public final void onAnimationEnd() {
            // Posts the action instead of calling the listener directly, so the listener runs on
            // the main thread whatever thread the engine signals from.
            UiHandler.getInstance().post(endAction);
        }

        @Override
        public final void onAnimationStart() {
            UiHandler.getInstance().post(startAction);
        }
    }

    @Included
    public static class AnimationChanges extends OverlayOptions.ChangeFlags {
        public boolean listenerDirty = false;
        public boolean durationDirty = false;
        public boolean interpolatorDirty = false;
        public boolean fillBeforeDirty = false;
        public boolean fillAfterDirty = false;
        public boolean fillEnabledDirty = false;
        public boolean modeDirty = false;
        public boolean repeatCountDirty = false;
        public boolean repeatModeDirty = false;

        @Override
        public void reset() {
            // Clears the inherited flags first, then all nine animation flags, so after reset no
            // change is reported until a setter runs again.
            super.reset();
            this.listenerDirty = false;
            this.durationDirty = false;
            this.interpolatorDirty = false;
            this.modeDirty = false;
            this.fillBeforeDirty = false;
            this.fillAfterDirty = false;
            this.fillEnabledDirty = false;
            this.repeatCountDirty = false;
            this.repeatModeDirty = false;
        }
    }

    private void setFillAfter(boolean b) {
        this.fillAfter = b;
        GlAnimation animation = this.animation;
        if (animation != null) {
            animation.setFillAfter(b);
        }
        this.changes.fillAfterDirty = true;
    }

    private void setFillBefore(boolean b) {
        this.fillBefore = b;
        GlAnimation animation = this.animation;
        if (animation != null) {
            animation.setFillBefore(b);
        }
        this.changes.fillBeforeDirty = true;
    }

    private void setFillEnabled(boolean b) {
        this.fillEnabled = b;
        GlAnimation animation = this.animation;
        if (animation != null) {
            animation.setFillEnabled(b);
        }
        this.changes.fillEnabledDirty = true;
    }

    public void reset() {
        this.changes.reset();
    }

    public void setListener(AnimationListener animationListener) {
        // Wraps even a null listener; the wrapper then posts actions that do nothing.
        this.listener = new ListenerWrapper(animationListener, (byte) 0);
        this.animation.setAnimationListener(this.listener);
        this.changes.listenerDirty = true;
    }

    public void setDuration(long j) {
        this.duration = j;
        GlAnimation animation = this.animation;
        if (animation != null) {
            animation.setDuration(j);
        }
        this.changes.durationDirty = true;
    }

    public void setMode(int mode2) {
        this.mode = mode2;
        // Mode 0 turns fillBefore on and turns fillEnabled and fillAfter off. Any other value,
        // such as the 1 that ScaleAnimation passes, turns fillBefore off and turns fillAfter and
        // fillEnabled on. The helpers raise their own dirty flags as well as modeDirty.
        if (mode2 == 0) {
            setFillBefore(true);
            setFillEnabled(false);
            setFillAfter(false);
        } else {
            setFillBefore(false);
            setFillAfter(true);
            setFillEnabled(true);
        }
        this.changes.modeDirty = true;
    }

    public void setInterpolator(Interpolator interpolator2) {
        this.interpolator = interpolator2;
        GlAnimation animation = this.animation;
        if (animation != null) {
            animation.setInterpolator(interpolator2);
        }
        this.changes.interpolatorDirty = true;
    }

    public void setRepeatCount(int i) {
        this.repeatCount = i;
        GlAnimation animation = this.animation;
        if (animation != null) {
            animation.setRepeatCount(i);
        }
        this.changes.repeatCountDirty = true;
    }

    public void setRepeatMode(int i) {
        this.repeatMode = i;
        GlAnimation animation = this.animation;
        if (animation != null) {
            animation.setRepeatMode(i);
        }
        this.changes.repeatModeDirty = true;
    }

    @Included
    public interface AnimationListener {
        @Included
        void onAnimationEnd();

        @Included
        void onAnimationStart();
    }

    /**
     * FORWARD and REVERSE both equal 1.
     */
    public static final int FORWARD = 1;
    public static final int INFINITE = -1;
    public static final int NONE = 0;
    public static final int REVERSE = 1;
    public static final int RESTART = 2;
}
