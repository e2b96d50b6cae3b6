package unnamed;

import java.util.concurrent.Executor;

/**
 * Runs each task on a new thread at background priority.
 */
public final class BackgroundExecutor implements Executor {
    @Override
    public final void execute(Runnable task) {
        new Thread(new MultiTaskRunnable(this, task)).start();
    }
}
