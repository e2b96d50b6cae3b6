// Stand-in for the app's React instance manager, handed in by the app: counts recreations.
package unnamed;

public class InstanceManagerHandle {
    public boolean initialContextCreated;
    public int recreations;

    public void recreateContextInBackground() {
        recreations++;
    }
}
