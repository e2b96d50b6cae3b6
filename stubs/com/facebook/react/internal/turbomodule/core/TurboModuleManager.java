// Stand-in for React Native's TurboModuleManager: creates a module on its first fetch and keeps it.
package com.facebook.react.internal.turbomodule.core;

import java.util.HashMap;
import java.util.List;
import java.util.function.Function;

/**
 * Modules come only from the passed factory, cached by name, not from React Native's module
 * delegate.
 */
public class TurboModuleManager {
    public final List<String> eagerInitModuleNames;
    public final Function<String, Object> moduleFactory;
    public final HashMap<String, Object> modules = new HashMap<>();

    public TurboModuleManager(List<String> eagerInitModuleNames, Function<String, Object> moduleFactory) {
        this.eagerInitModuleNames = eagerInitModuleNames;
        this.moduleFactory = moduleFactory;
    }

    public List<String> getEagerInitModuleNames() {
        return eagerInitModuleNames;
    }

    public Object getModule(String name) {
        return modules.computeIfAbsent(name, moduleFactory);
    }
}
