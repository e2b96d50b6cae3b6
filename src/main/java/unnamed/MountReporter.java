package unnamed;

import com.facebook.react.bridge.UIManager;

/**
 * Reports mounted surfaces of its UI manager through MultiTaskRunnable type 16.
 */
public final class MountReporter {
    public final UIManager uiManager;

    public MountReporter(UIManager uiManager) {
        this.uiManager = uiManager;
    }
}
