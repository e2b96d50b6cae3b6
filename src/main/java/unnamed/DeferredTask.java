package unnamed;

/**
 * Holds a runnable that MultiTaskRunnable type 5 runs once.
 */
public final class DeferredTask {
    public Runnable pendingRunnable;
}
