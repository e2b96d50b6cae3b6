package unnamed;

/**
 * An owner of an AppLifecycleRegistry.
 */
public interface HasLifecycle {
    public abstract AppLifecycleRegistry getLifecycleRegistry();
}
