// Stand-in for React Native's DevLoadingModule: b hides the loading view.
package com.facebook.react.modules.devloading;

public class DevLoadingModule {
    public boolean loadingViewShown = true;

    public static void b(DevLoadingModule m) {
        m.loadingViewShown = false;
    }
}
