// Stand-in for React Native's ReactInstance: its TurboModuleManager.
package com.facebook.react.runtime;

import com.facebook.react.internal.turbomodule.core.TurboModuleManager;

public class ReactInstance {
    public final TurboModuleManager b;

    public ReactInstance(TurboModuleManager turboModuleManager) {
        this.b = turboModuleManager;
    }
}
