package unnamed;

/**
 * Refreshed by MultiTaskRunnable type 26; handed in by the caller.
 */
public interface AnchorState {
    public abstract void refresh();
}
