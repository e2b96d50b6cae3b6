/*
 * Listens to UI manager callbacks and drains two queues of pending operations, one on will-mount
 * and one on did-mount. Both dispatch callbacks forward to the matching mount callback. Only a
 * MountingUiManager causes a queue to be processed. Each drain copies the queue and clears it
 * while holding this listener's monitor. Items added during processing therefore land in the
 * emptied queue, and the copied batch is walked after the lock is released.
 */
package unnamed;

import com.facebook.react.bridge.UIManager;
import com.facebook.react.bridge.UIManagerListener;

import java.util.ArrayList;
import java.util.Iterator;

public final class MountQueueListener implements UIManagerListener {
    /**
     * Guarded by this listener's monitor; emptied in didMountItems.
     */
    public final ArrayList didMountQueue = new ArrayList<>();
    /**
     * Guarded by this listener's monitor; emptied in willMountItems.
     */
    public final ArrayList willMountQueue = new ArrayList<>();

    @Override
    public final void didDispatchMountItems(UIManager uiManager) {
        didMountItems(uiManager);
    }

    @Override
    public final void didMountItems(UIManager uiManager) {
        if (uiManager instanceof MountingUiManager) {
            Iterable batch;
            synchronized (this) {
                // An empty queue returns at once without copying.
                if (didMountQueue.isEmpty()) {
                    return;
                } else {
                    // Copying before clearing lets the lock be released before the batch is
                    // iterated, so other threads can enqueue meanwhile.
                    batch = ListUtils.toList(didMountQueue);
                    didMountQueue.clear();
                }
            }

            Iterator iterator = batch.iterator();
            if (iterator.hasNext()) {
                Object op = iterator.next();
                if (op == null) {
                    throw null;
                } else {
                    Failures.raise();
                }
            }
        }
    }

    /**
     * Scheduling alone does no work; the queues are drained only when mounting happens.
     */
    @Override
    public final void didScheduleMountItems(UIManager uiManager) {
    }

    @Override
    public final void willDispatchViewUpdates(UIManager uiManager) {
        willMountItems(uiManager);
    }

    @Override
    public final void willMountItems(UIManager uiManager) {
        if (uiManager instanceof MountingUiManager) {
            Iterable batch;
            synchronized (this) {
                if (willMountQueue.isEmpty()) {
                    return;
                } else {
                    // Same copy-then-clear step as the did-mount queue, done under the same
                    // monitor.
                    batch = ListUtils.toList(willMountQueue);
                    willMountQueue.clear();
                }
            }

            Iterator iterator = batch.iterator();
            if (iterator.hasNext()) {
                Object op = iterator.next();
                if (op == null) {
                    throw null;
                } else {
                    Failures.raise();
                }
            }
        }
    }
}
