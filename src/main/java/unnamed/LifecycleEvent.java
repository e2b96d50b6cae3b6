package unnamed;

/**
 * The lifecycle events AppLifecycleTracker sends.
 */
public enum LifecycleEvent {
    ON_RESUME, ON_PAUSE, ON_STOP
}
