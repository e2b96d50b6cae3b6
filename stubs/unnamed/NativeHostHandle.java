// Stand-in for the app's React Native host, handed in by the app.
package unnamed;

public class NativeHostHandle {
    public boolean hasInstance;
    public InstanceManagerHandle instanceManager;

    public boolean hasInstance() {
        return hasInstance;
    }

    public InstanceManagerHandle getInstanceManager() {
        return instanceManager;
    }
}
