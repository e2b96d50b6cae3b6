package unnamed;

/**
 * The trace level; read only.
 */
public final class TraceSupport {
    public static int level;

}
