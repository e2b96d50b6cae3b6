package unnamed;

/**
 * Holds the last lifecycle event dispatched for its owner.
 */
public final class AppLifecycleRegistry {
    public final HasLifecycle owner;
    public LifecycleEvent currentEvent;

    public AppLifecycleRegistry(HasLifecycle owner) {
        this.owner = owner;
    }

    public final void dispatch(LifecycleEvent event) {
        this.currentEvent = event;
    }
}
