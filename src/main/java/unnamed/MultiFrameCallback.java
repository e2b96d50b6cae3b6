package unnamed;

import android.view.Choreographer;

/**
 * A frame callback that runs its runnable on the frame. The type is not stored.
 */
public final class MultiFrameCallback implements Choreographer.FrameCallback {
    public final MultiTaskRunnable runnable;

    public MultiFrameCallback(int type, MultiTaskRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        runnable.run();
    }
}
