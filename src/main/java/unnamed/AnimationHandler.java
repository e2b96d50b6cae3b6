package unnamed;

import android.view.Choreographer;

import java.util.ArrayList;

/**
 * The state shared by all running spring animations. MultiTaskRunnable type 0 steps them.
 */
public final class AnimationHandler {
    public final ValueHolder handlerHolder = new ValueHolder(this);
    public final ValueHolder choreographerHolder;
    public final ValueHolder durationScaleListenerHolder = new ValueHolder(null);
    /**
     * Running animations. A null is a slot freed during a frame, swept after it.
     */
    public final ArrayList callbacks = new ArrayList<>();
    public final SmallArrayMap delayedStartTimes = new SmallArrayMap();
    public final MultiTaskRunnable frameRunnable = new MultiTaskRunnable(0, this);
    public float durationScale = 1;
    public boolean callbacksDirty;

    public AnimationHandler(Choreographer choreographer) {
        this.choreographerHolder = new ValueHolder(choreographer);
    }
}
