/*
 * Robolectric tests for timer and threading pieces driven through MultiTaskRunnable. The first
 * test checks that a UI state flag is marked dirty only on the main thread. The next two check
 * that a frame callback needs an initialized FrameChoreographer and is posted once, and that a
 * registry stops only the timer managers whose context has no active tasks. The last two cover a
 * queue thread that publishes its running Looper and a background executor.
 * FrameChoreographer.instance and the registries from TimerManagerRegistry.getInstance are static
 * state that the tests set directly, so the order of steps within a test matters.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.facebook.react.common.futures.SimpleSettableFuture;
import com.facebook.react.modules.core.JavaTimerManager;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TimersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void uiStateIsMarkedDirtyOnlyOnUiThread() throws Exception {
        UiStateModule module = new UiStateModule();
        // Run on a plain thread, the task's failure surfaces as an ExecutionException from get,
        // and the flag must stay unset.
        FutureTask<Void> offUiThread = new FutureTask<>(new MultiTaskRunnable(14, module), null);
        new Thread(offUiThread).start();
        assertThrows(ExecutionException.class, offUiThread::get);
        assertFalse(module.state.dirty);
        // The test body runs on Robolectric's main thread, so the same task succeeds here.
        new MultiTaskRunnable(14, module).run();
        assertTrue(module.state.dirty);
    }

    @Test
    public void timerFrameCallbackIsPostedOnce() {
        // Clearing the static instance first makes the uninitialized case hold regardless of what
        // earlier tests set.
        FrameChoreographer.instance = null;
        TimerFrameScheduler scheduler = new TimerFrameScheduler(new JavaTimerManager(context));
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> new MultiTaskRunnable(15, scheduler).run());
        assertEquals("ReactChoreographer needs to be initialized.", e.getMessage());

        FrameChoreographer.initialize();
        JavaTimerManager timers = new JavaTimerManager(context);
        TimerFrameScheduler posting = new TimerFrameScheduler(timers);
        new MultiTaskRunnable(15, posting).run();
        // The second run is expected to see frameCallbackPosted and not post again, so idling 100
        // ms runs the frame callback just once.
        new MultiTaskRunnable(15, posting).run();
        assertTrue(posting.frameCallbackPosted);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, timers.framesRun);
    }

    @Test
    public void idleTimerManagersAreStopped() {
        // The wrapper is a distinct context object with its own registry entry, and the active
        // task added to that entry is expected to mark it busy.
        Context busyContext = new ContextWrapper(context);
        TimerManagerRegistry.getInstance(busyContext).activeTasks.add(1);
        JavaTimerManager idle = new JavaTimerManager(context);
        JavaTimerManager busy = new JavaTimerManager(busyContext);
        TimerManagerRegistry registry = TimerManagerRegistry.getInstance(context);
        for (JavaTimerManager manager : new JavaTimerManager[] {idle, busy}) {
            // Both managers start as running (q true) and are added to the registry for the plain
            // context.
            manager.q.set(true);
            registry.timerManagers.add(manager);
        }
        new MultiTaskRunnable(registry, 0).run();
        // Only the manager whose context has no active tasks is stopped: its running flag is
        // cleared and both its frame and idle callbacks are stopped, while the busy one is left
        // untouched.
        assertFalse(idle.q.get());
        assertTrue(idle.frameCallbackStopped && idle.idleCallbackStopped);
        assertTrue(busy.q.get());
        assertFalse(busy.frameCallbackStopped || busy.idleCallbackStopped);
    }

    @Test
    public void queueThreadHandsOnItsRunningLooper() throws Exception {
        SimpleSettableFuture<Looper> future = new SimpleSettableFuture<>();
        Thread thread = new Thread(new MultiTaskRunnable(22, future));
        thread.start();
        // get blocks until the new thread has prepared its Looper and set it on the future.
        Looper looper = future.get();
        assertSame(thread, looper.getThread());
        CountDownLatch ran = new CountDownLatch(1);
        // A runnable that actually runs shows the thread is looping, not just prepared.
        new Handler(looper).post(ran::countDown);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        // Quitting lets loop return so the thread can end; the join is bounded to 5 s.
        looper.quit();
        thread.join(5000);
        assertFalse(thread.isAlive());
    }

    @Test
    public void backgroundExecutorRunsTaskAtBackgroundPriority() throws Exception {
        int[] priority = {0};
        CountDownLatch ran = new CountDownLatch(1);
        new BackgroundExecutor().execute(() -> {
            priority[0] = Process.getThreadPriority(Process.myTid());
            ran.countDown();
        });
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        // 10 is Process.THREAD_PRIORITY_BACKGROUND.
        assertEquals(10, priority[0]);
    }
}
