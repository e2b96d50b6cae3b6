// Stand-in for React Native's DevMenuModule: a shows the dev menu.
package com.facebook.react.modules.debug;

public class DevMenuModule {
    public boolean devMenuShown;

    public static void a(DevMenuModule m) {
        m.devMenuShown = true;
    }
}
