package unnamed;

/**
 * Executed by MultiTaskRunnable type 19; handed in by the caller.
 */
public interface PendingAction {
    public abstract void execute();
}
