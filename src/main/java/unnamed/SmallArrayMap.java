/*
 * Wraps an android.util.ArrayMap whose get and remove return null for an absent key.
 */
package unnamed;

import android.util.ArrayMap;

/**
 * A small map backed by android.util.ArrayMap.
 */
public final class SmallArrayMap {
    public final ArrayMap<Object, Object> map = new ArrayMap<>();

    public final Object get(Object key) {
        return map.get(key);
    }

    public final Object remove(Object key) {
        return map.remove(key);
    }
}
