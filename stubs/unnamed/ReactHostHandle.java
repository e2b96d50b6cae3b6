// Stand-in for the app's React host (bridgeless), handed in by the app.
package unnamed;

public class ReactHostHandle {
}
