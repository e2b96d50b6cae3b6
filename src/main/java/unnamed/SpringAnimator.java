package unnamed;

import android.util.Property;
import android.view.Choreographer;

import java.util.ArrayList;

/**
 * A spring animation of one float property of an object. MultiTaskRunnable type 0 steps it.
 */
public final class SpringAnimator {
    private static AnimationHandler animationHandler;

    public final Object target;
    public final Property property;
    public final SpringModel spring;
    public final ArrayList endListeners = new ArrayList<>();
    public float value;
    public float velocity;
    /**
     * Float.MAX_VALUE means no final position is pending.
     */
    public float pendingFinalPosition = Float.MAX_VALUE;
    public long lastFrameTime;
    public boolean skipToEndRequested;
    public boolean running;

    public SpringAnimator(Object target, Property property, SpringModel spring, float value) {
        this.target = target;
        this.property = property;
        this.spring = spring;
        this.value = value;
    }

    /**
     * The one handler shared by all spring animations, made on first use on a looper thread.
     */
    public static synchronized AnimationHandler getAnimationHandler() {
        if (animationHandler == null) {
            animationHandler = new AnimationHandler(Choreographer.getInstance());
        }
        return animationHandler;
    }

    public final void setPropertyValue(float value) {
        property.set(target, value);
    }
}
