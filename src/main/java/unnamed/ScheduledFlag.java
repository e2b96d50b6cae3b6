package unnamed;

/**
 * A flag that MultiTaskRunnable type 12 clears.
 */
public final class ScheduledFlag {
    public boolean scheduled;
}
