/*
 * Turns a running count of resumed activities into app-wide lifecycle events, dispatched through
 * one AppLifecycleRegistry that is built with this tracker. The pause task is a MultiTaskRunnable
 * of type 25 that runs against this tracker. It sends ON_PAUSE when resumedCount is zero and then
 * calls dispatchStopIfNeeded. activityResumed either sends ON_RESUME or cancels that pending task.
 */
package unnamed;

import android.os.Handler;

public final class AppLifecycleTracker implements HasLifecycle {
    public static final AppLifecycleTracker INSTANCE = new AppLifecycleTracker();

    public int startedCount;
    public int resumedCount;
    public Handler handler;
    /**
     * Both flags start true, so the very first resume is treated as leaving the paused state and
     * dispatches ON_RESUME.
     */
    public boolean pauseSent = true;
    public boolean stopSent = true;
    public final AppLifecycleRegistry lifecycleRegistry;
    public final MultiTaskRunnable pauseRunnable = new MultiTaskRunnable(25, this);
    public final DispatchRunnable stopRunnable = new DispatchRunnable(11, this);

    public AppLifecycleTracker() {
        super();
        lifecycleRegistry = new AppLifecycleRegistry(this);
    }

    public final void activityResumed() {
        if (++resumedCount == 1) {
            if (pauseSent) {
                lifecycleRegistry.dispatch(LifecycleEvent.ON_RESUME);
                pauseSent = false;
            } else {
                // Pause was never sent, so cancelling any pending pause task on the handler keeps
                // the app resumed with no event dispatched.
                handler.removeCallbacks(this.pauseRunnable);
            }
        }
    }

    /**
     * Sends ON_STOP once pause was sent and no activity is started.
     */
    public final void dispatchStopIfNeeded() {
        if (startedCount == 0 && pauseSent) {
            lifecycleRegistry.dispatch(LifecycleEvent.ON_STOP);
            stopSent = true;
        }
    }

    @Override
    public final AppLifecycleRegistry getLifecycleRegistry() {
        return lifecycleRegistry;
    }

}
