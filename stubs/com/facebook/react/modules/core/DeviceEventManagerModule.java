// Stand-in for React Native's DeviceEventManagerModule: a sends the default back press.
package com.facebook.react.modules.core;

import unnamed.DeviceEventTarget;

public class DeviceEventManagerModule {
    public static void a(DeviceEventTarget target) {
        target.invokeDefaultOnBackPressed();
    }
}
