package unnamed;

/**
 * Handles the default back press, handed in by the app.
 */
public interface DeviceEventTarget {
    public abstract void invokeDefaultOnBackPressed();
}
