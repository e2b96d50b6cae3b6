/*
 * Holds what an activity needs to start its React app: the activity, its main component name, both
 * host handles, and launch options and display flags that other code sets through the public
 * fields. The getters only return these fields. loadApp needs hostDelegate assigned beforehand: it
 * has the delegate load the app into a new root view, then makes that view the activity's content.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

/**
 * Starts the React app of an activity through MultiTaskRunnable type 27.
 */
public final class ActivityDelegate {
    public final Activity activity;
    public final String mainComponentName;
    public final ReactHostHandle reactHost;
    public final NativeHostHandle nativeHost;
    /**
     * The constructor leaves this null, so loadApp throws NullPointerException until a caller
     * assigns a delegate.
     */
    public HostDelegate hostDelegate;
    public Bundle launchOptions;
    public boolean wideColorGamutEnabled;
    public boolean fabricEnabled;

    public ActivityDelegate(Activity activity, String mainComponentName, ReactHostHandle reactHost,
            NativeHostHandle nativeHost) {
        this.activity = activity;
        this.mainComponentName = mainComponentName;
        this.reactHost = reactHost;
        this.nativeHost = nativeHost;
    }

    public final String getMainComponentName() {
        return mainComponentName;
    }

    public final Bundle composeLaunchOptions() {
        return launchOptions;
    }

    public final boolean isWideColorGamutEnabled() {
        return wideColorGamutEnabled;
    }

    public final boolean isFabricEnabled() {
        return fabricEnabled;
    }

    public final Activity getPlainActivity() {
        return activity;
    }

    public final ReactHostHandle getReactHost() {
        return reactHost;
    }

    public final NativeHostHandle getReactNativeHost() {
        return nativeHost;
    }

    /**
     * Has hostDelegate load the app and shows its root view as the activity's content.
     */
    public final void loadApp(String appName) {
        hostDelegate.loadApp(appName);
        // This must follow the load, because HostDelegate creates rootView only inside loadApp.
        activity.setContentView(hostDelegate.rootView);
    }
}
