package unnamed;

import com.facebook.react.bridge.UIManager;

/**
 * A UIManager that mounts items; only this kind drains a MountQueueListener's queues.
 */
public interface MountingUiManager extends UIManager {
}
