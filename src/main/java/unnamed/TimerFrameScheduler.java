package unnamed;

import com.facebook.react.modules.core.JavaTimerManager;

/**
 * Posts its timer manager's frame callback once, through MultiTaskRunnable type 15.
 */
public final class TimerFrameScheduler {
    public final JavaTimerManager timerManager;
    public boolean frameCallbackPosted;

    public TimerFrameScheduler(JavaTimerManager timerManager) {
        this.timerManager = timerManager;
    }
}
