/*
 * Robolectric tests of AppLifecycleTracker. They set its counters and flags directly and run its
 * pause and stop runnables on the main looper. Each test checks the registry's last event: a first
 * resume sends ON_RESUME, a delayed pause sends ON_PAUSE and then ON_STOP once nothing is started,
 * and a resume removes a pending pause.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppLifecycleTrackerTest {
    private final AppLifecycleTracker tracker = new AppLifecycleTracker();
    private final AppLifecycleRegistry registry = tracker.getLifecycleRegistry();

    private void postPauseAndWait() {
        // Idling one second covers the 700 ms delay, so the posted pause has always run before
        // this returns.
        tracker.handler.postDelayed(tracker.pauseRunnable, 700);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void firstResumeDispatchesAndResumeCancelsPendingPause() {
        tracker.handler = new Handler(getMainLooper());
        tracker.activityResumed();
        assertEquals(LifecycleEvent.ON_RESUME, registry.currentEvent);
        assertFalse(tracker.pauseSent);

        // currentEvent keeps the last event, so clearing it shows that the second resume sends
        // nothing.
        registry.currentEvent = null;
        tracker.activityResumed();
        assertNull(registry.currentEvent);

        // With zero resumed and a pause pending, the resume must remove that pause, so idling past
        // its delay leaves no event.
        tracker.resumedCount = 0;
        tracker.handler.postDelayed(tracker.pauseRunnable, 700);
        tracker.activityResumed();
        assertFalse(tracker.handler.hasCallbacks(tracker.pauseRunnable));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(registry.currentEvent);
    }

    @Test
    public void delayedPauseSendsPauseThenStop() {
        tracker.handler = new Handler(getMainLooper());
        tracker.pauseSent = false;
        tracker.stopSent = false;
        tracker.startedCount = 1;
        postPauseAndWait();
        assertEquals(LifecycleEvent.ON_PAUSE, registry.currentEvent);
        assertTrue(tracker.pauseSent);
        assertFalse(tracker.stopSent);

        // pauseSent is still true from the first run, so with nothing started this run goes on to
        // ON_STOP.
        tracker.startedCount = 0;
        postPauseAndWait();
        assertEquals(LifecycleEvent.ON_STOP, registry.currentEvent);
        assertTrue(tracker.stopSent);

        // With an activity resumed, the pause runnable sends nothing and leaves pauseSent false.
        tracker.pauseSent = false;
        tracker.resumedCount = 1;
        registry.currentEvent = null;
        postPauseAndWait();
        assertNull(registry.currentEvent);
        assertFalse(tracker.pauseSent);
    }

    @Test
    public void stopRunnableStopsOnlyAfterPauseWithNoStartedActivity() {
        // No handler is needed because stopRunnable is run directly.
        tracker.stopSent = false;
        tracker.pauseSent = false;
        tracker.stopRunnable.run();
        assertNull(registry.currentEvent);

        tracker.pauseSent = true;
        tracker.startedCount = 1;
        tracker.stopRunnable.run();
        assertNull(registry.currentEvent);

        tracker.startedCount = 0;
        tracker.stopRunnable.run();
        assertEquals(LifecycleEvent.ON_STOP, registry.currentEvent);
        assertTrue(tracker.stopSent);
    }
}
