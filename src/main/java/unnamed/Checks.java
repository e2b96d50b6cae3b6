/*
 * Throws IllegalStateException carrying the message when the condition is false, otherwise
 * returns.
 */
package unnamed;

/**
 * State checks.
 */
public final class Checks {
    public static void require(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
