package unnamed;

/**
 * Has its options menu invalidated by MultiTaskRunnable type 4; handed in by the caller.
 */
public interface OptionsMenuHost {
    public abstract void invalidateOptionsMenu();
}
