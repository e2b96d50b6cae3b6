// Stand-in for React Native's DevSettingsModule: a runs the settings action (a reload).
package com.facebook.react.modules.debug;

public class DevSettingsModule {
    public int reloads;

    public static void a(DevSettingsModule m) {
        m.reloads++;
    }
}
