package unnamed;

/**
 * Runs one lifecycle task on its target, chosen by {@code type}.
 */
public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object target;

    public DispatchRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 11: {
                AppLifecycleTracker tracker = (AppLifecycleTracker) target;
                // Stop follows only a sent pause, and only with no started activity.
                if (tracker.startedCount == 0 && tracker.pauseSent) {
                    tracker.lifecycleRegistry.dispatch(LifecycleEvent.ON_STOP);
                    tracker.stopSent = true;
                }
                break;
            }
            default: {
                break;
            }
        }
    }
}
