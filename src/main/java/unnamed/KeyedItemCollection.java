/*
 * An iterable collection of items that can be looked up and tested by key.
 */
package unnamed;

public interface KeyedItemCollection extends Iterable, CollectionMarker {
    public abstract KeyedItem getByKey(ItemKey key);

    public abstract boolean containsKey(ItemKey key);

    public abstract boolean isEmpty();
}
