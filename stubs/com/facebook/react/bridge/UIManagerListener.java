// Stand-in for React Native's UIManagerListener: the five callbacks the app overrides.
package com.facebook.react.bridge;

public interface UIManagerListener {
    void didDispatchMountItems(UIManager uiManager);

    void didMountItems(UIManager uiManager);

    void didScheduleMountItems(UIManager uiManager);

    void willDispatchViewUpdates(UIManager uiManager);

    void willMountItems(UIManager uiManager);
}
