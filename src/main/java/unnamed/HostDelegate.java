package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Loads the app of an activity on a React host. nativeHost is set for a bridge host.
 */
public class HostDelegate {
    public final Activity activity;
    public final ReactHostHandle reactHost;
    public final Bundle launchOptions;
    public NativeHostHandle nativeHost;
    public String appName;
    public View rootView;

    public HostDelegate(Activity activity, ReactHostHandle reactHost, Bundle launchOptions) {
        this.activity = activity;
        this.reactHost = reactHost;
        this.launchOptions = launchOptions;
    }

    /**
     * Loads the app under its component name into a new root view.
     */
    public final void loadApp(String appName) {
        this.appName = appName;
        this.rootView = new FrameLayout(activity);
    }
}
