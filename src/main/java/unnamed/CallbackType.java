package unnamed;

/**
 * The kinds of frame callback a FrameChoreographer posts.
 */
public enum CallbackType {
    TIMERS_EVENTS
}
