package unnamed;

/**
 * An API type; nothing is called on it.
 */
public interface CollectionMarker {
}
