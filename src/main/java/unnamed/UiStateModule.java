package unnamed;

/**
 * A module whose UI state is marked dirty on the UI thread by MultiTaskRunnable type 14.
 */
public final class UiStateModule {
    public final State state = new State();

    public static final class State {
        public boolean dirty;
    }
}
