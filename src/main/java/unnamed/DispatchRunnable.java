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
                ((AppLifecycleTracker) target).dispatchStopIfNeeded();
                break;
            }
            default: {
                break;
            }
        }
    }
}
