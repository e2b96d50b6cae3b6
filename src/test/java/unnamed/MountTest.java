/*
 * Robolectric tests of mount work on Fabric's UI manager. One test checks that a
 * MountQueueListener ignores a plain UIManager and empties its will-mount and did-mount queues
 * only when a FabricUIManager dispatches. The other runs the mount report task, type 16, and
 * checks that each waiting surface is reported once and that none are reported once the manager is
 * destroyed.
 */
package unnamed;

import static org.junit.Assert.*;

import com.facebook.react.bridge.UIManager;
import com.facebook.react.fabric.FabricUIManager;
import com.facebook.react.fabric.FabricUIManagerBinding;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MountTest {
    @Test
    public void listenerDrainsQueuesOnlyForMountingUiManager() {
        MountQueueListener listener = new MountQueueListener();
        FabricUIManager mounting = new FabricUIManager();
        listener.willMountQueue.add("will");
        listener.didMountQueue.add("did");
        // This anonymous UIManager isn't a MountingUiManager, so the listener must leave both
        // queues untouched.
        UIManager other = new UIManager() {
        };
        listener.willMountItems(other);
        listener.didMountItems(other);
        // Scheduling alone drains neither queue, as the size checks show.
        listener.didScheduleMountItems(mounting);
        assertEquals(1, listener.willMountQueue.size());
        assertEquals(1, listener.didMountQueue.size());

        // The code runs no queued item: each ends in Failures.raise() once the queue is taken.
        assertThrows(IllegalStateException.class, () -> listener.willDispatchViewUpdates(mounting));
        assertTrue(listener.willMountQueue.isEmpty());
        assertThrows(IllegalStateException.class, () -> listener.didDispatchMountItems(mounting));
        assertTrue(listener.didMountQueue.isEmpty());
        // Both queues are now empty, so these calls must not throw.
        listener.willMountItems(mounting);
        listener.didMountItems(mounting);
    }

    @Test
    public void mountReportSendsEachWaitingSurfaceOnce() {
        FabricUIManager manager = new FabricUIManager();
        // This is set as if a report were pending, and the task must clear it.
        manager.mountReportScheduled = true;
        manager.surfaceIdsWaitingForMount.addAll(List.of(3, 7));
        manager.binding = new FabricUIManagerBinding();
        new MultiTaskRunnable(16, new MountReporter(manager)).run();
        assertFalse(manager.mountReportScheduled);
        assertTrue(manager.surfaceIdsWaitingForMount.isEmpty());
        assertEquals(List.of(3, 7), manager.binding.reportedMounts);

        // A fresh list replaces the drained one. With destroyed set, surface 9 is removed from the
        // list without being reported.
        manager.surfaceIdsWaitingForMount = new ArrayList<>(List.of(9));
        manager.destroyed = true;
        new MultiTaskRunnable(16, new MountReporter(manager)).run();
        assertEquals(List.of(3, 7), manager.binding.reportedMounts);
        assertTrue(manager.surfaceIdsWaitingForMount.isEmpty());
    }
}
