package unnamed;

import android.app.Activity;
import android.os.Bundle;

/**
 * A HostDelegate over the React Native (bridge) host.
 */
public final class BridgeDelegate extends HostDelegate {
    public BridgeDelegate(ActivityDelegate activityDelegate, Activity activity, NativeHostHandle nativeHost,
            Bundle launchOptions) {
        super(activity, null, launchOptions);
        this.nativeHost = nativeHost;
    }
}
