package unnamed;

/**
 * Forced to mount by MultiTaskRunnable type 23; handed in by the caller.
 */
public interface MountController {
    public abstract void forceMount();
}
