package unnamed;

import android.view.Choreographer;

/**
 * Posts frame callbacks to the Choreographer of the thread that initialized it.
 */
public final class FrameChoreographer {
    public static FrameChoreographer instance;

    public final Choreographer choreographer;

    private FrameChoreographer(Choreographer choreographer) {
        this.choreographer = choreographer;
    }

    /**
     * Makes the shared instance; call on the UI thread.
     */
    public static void initialize() {
        if (instance == null) {
            instance = new FrameChoreographer(Choreographer.getInstance());
        }
    }

    public final void postFrameCallback(CallbackType type, Choreographer.FrameCallback callback) {
        choreographer.postFrameCallback(callback);
    }
}
