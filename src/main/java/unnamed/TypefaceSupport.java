package unnamed;

/**
 * Holds the shared TypefaceFactory.
 */
public final class TypefaceSupport {
    public static final TypefaceFactory factory = new TypefaceFactory();

}
