package unnamed;

/**
 * Raises a failure. Callers treat raise() as never returning.
 */
public final class Failures {
    public static void raise() {
        throw new IllegalStateException();
    }
}
