package unnamed;

import android.content.Context;

import com.facebook.react.modules.core.JavaTimerManager;

import java.util.HashSet;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The task context of one app context: its active tasks and the timer managers to tell when a
 * task finishes.
 */
public final class TimerManagerRegistry {
    public static final WeakHashMap<Context, TimerManagerRegistry> instances = new WeakHashMap<>();

    public final CopyOnWriteArraySet<JavaTimerManager> timerManagers = new CopyOnWriteArraySet<>();
    public final HashSet<Integer> activeTasks = new HashSet<>();

    public static synchronized TimerManagerRegistry getInstance(Context context) {
        return instances.computeIfAbsent(context, c -> new TimerManagerRegistry());
    }
}
