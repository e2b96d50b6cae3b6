/*
 * Robolectric tests for a spring-driven view animation that runs through an AnimationHandler
 * obtained from SpringAnimator's static getter. The handler holds a Choreographer, a list of
 * running animations, a map of delayed start times and a frame runnable. Tests add animations to
 * the list and then either call the frame runnable directly or advance the main looper, which,
 * with a paused shadow Choreographer, delivers one frame per 16 ms. Because the handler comes from
 * a static getter and keeps its list between calls, setUp clears the list and resets the
 * Choreographer before each test. The last test checks the SpringModel math on its own.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.Choreographer;
import android.view.View;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class SpringAnimationTest {
    private final AnimationHandler handler = SpringAnimator.getAnimationHandler();
    private final View view = new View(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() {
        handler.choreographerHolder.value = Choreographer.getInstance();
        handler.callbacks.clear();
        // One frame each 16 ms of the main looper's clock.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    /**
     * Builds an animation toward finalPosition on the view's translationX, adds it to the
     * handler's list and marks it running, but posts no frame; the caller must run the frame
     * runnable or the looper.
     */
    private SpringAnimator start(float finalPosition) {
        SpringAnimator animation = new SpringAnimator(view, View.TRANSLATION_X,
                new SpringModel(finalPosition, 1500, 0.5, 0.01, 0.5), 0);
        handler.callbacks.add(animation);
        animation.running = true;
        return animation;
    }

    @Test
    public void framesMoveViewOntoFinalPositionThenStop() {
        view.setTranslationX(50);
        SpringAnimator animation = start(100);
        // The first frame writes 0 to the view, replacing the 50 set above, and stores a frame
        // time instead of stepping the spring.
        handler.frameRunnable.run();
        assertEquals(0, view.getTranslationX(), 0);
        assertTrue(animation.lastFrameTime > 0);

        // One 16 ms frame later the view lies strictly between start and target, so the spring has
        // moved but not yet arrived.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
        float x = view.getTranslationX();
        assertTrue(x > 0 && x < 100);
        // The 500-frame cap (8 s of looper time) keeps a spring that never settles from looping
        // forever; the assertions below then fail instead.
        for (int frame = 0; frame < 500 && animation.running; frame++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        // Once settled, the view sits exactly on 100, the animation leaves the handler's list and
        // no further frame is scheduled on the looper.
        assertFalse(animation.running);
        assertEquals(100, view.getTranslationX(), 0);
        assertTrue(handler.callbacks.isEmpty());
        assertEquals(Duration.ZERO, shadowOf(getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void skipToEndDelayedStartAndPendingFinalPosition() {
        SpringAnimator skipped = start(100);
        // Backdating lastFrameTime by 16 ms makes this frame a 16 ms step rather than a first
        // frame.
        skipped.lastFrameTime = SystemClock.uptimeMillis() - 16;
        // Skip to end is expected to win over the pending final position: the value jumps straight
        // to 50 with zero velocity, and the animation stops and leaves the list.
        skipped.skipToEndRequested = true;
        skipped.pendingFinalPosition = 50;
        SpringAnimator delayed = start(100);
        // A start time 100 ms ahead keeps this animation from taking a frame now, so its
        // lastFrameTime stays 0.
        handler.delayedStartTimes.map.put(delayed, SystemClock.uptimeMillis() + 100);
        SpringAnimator retargeted = start(100);
        retargeted.lastFrameTime = SystemClock.uptimeMillis() - 16;
        retargeted.pendingFinalPosition = -100;
        handler.frameRunnable.run();

        assertEquals(50, skipped.value, 0);
        assertEquals(0, skipped.velocity, 0);
        assertFalse(skipped.running);
        assertFalse(handler.callbacks.contains(skipped));
        assertEquals(0, delayed.lastFrameTime);
        // A 16 ms frame with a pending final position is expected to split into two 8 ms steps:
        // the first from rest at 0 toward the old target 100, the second toward -100 from where
        // the first ended.
        SpringState half = new SpringModel(100, 1500, 0.5, 0, 0).updateValues(0, 0, 8);
        SpringState full = new SpringModel(-100, 1500, 0.5, 0, 0).updateValues(half.value, half.velocity, 8);
        assertEquals(full.value, retargeted.value, 0);
        assertEquals(-100, retargeted.spring.finalPosition, 0);
        // Float.MAX_VALUE marks that no final position is pending once the new one has been
        // applied.
        assertEquals(Float.MAX_VALUE, retargeted.pendingFinalPosition, 0);

        // After 200 ms the delayed start has passed, so the next frame records the current time
        // and removes the map entry.
        ShadowSystemClock.advanceBy(Duration.ofMillis(200));
        handler.frameRunnable.run();
        assertEquals(SystemClock.uptimeMillis(), delayed.lastFrameTime);
        assertNull(handler.delayedStartTimes.get(delayed));
    }

    @Test
    public void springVelocityMatchesItsMotionForEveryDamping() {
        // Ratios 0.5, 1 and 2 cover the under-damped, critically damped and over-damped cases.
        for (double dampingRatio : new double[] {0.5, 1, 2}) {
            SpringModel spring = new SpringModel(100, 400, dampingRatio, 0, 0);
            SpringState early = spring.updateValues(0, 0, 100);
            SpringState later = spring.updateValues(early.value, early.velocity, 1);
            assertTrue(early.value > 0 && early.value < 100);
            // Velocity is per second and the step is 1 ms, so the value change times 1000
            // estimates it; a 2% tolerance allows for the curve bending within that millisecond.
            assertEquals(early.velocity, (later.value - early.value) * 1000, Math.abs(early.velocity) * 0.02);
            // After 10 s from rest at 0, every case must be within 0.01 of the target 100.
            assertEquals(100, spring.updateValues(0, 0, 10000).value, 0.01);
        }
    }
}
