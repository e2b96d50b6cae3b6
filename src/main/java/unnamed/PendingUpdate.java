/*
 * Wraps one update Runnable, which dispatch runs at once on the calling thread.
 */
package unnamed;

/**
 * An update dispatched by MultiTaskRunnable type 6.
 */
public final class PendingUpdate {
    public final Runnable update;

    public PendingUpdate(Runnable update) {
        this.update = update;
    }

    public static void dispatch(PendingUpdate pendingUpdate) {
        pendingUpdate.update.run();
    }
}
