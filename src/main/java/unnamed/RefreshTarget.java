package unnamed;

/**
 * Refreshed by MultiTaskRunnable type 3; handed in by the caller.
 */
public interface RefreshTarget {
    public abstract void refresh(boolean animate);
}
