package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/**
 * List helpers.
 */
public final class ListUtils {

    /**
     * A copy of the collection.
     */
    public static ArrayList toList(Collection collection) {
        return new ArrayList<>(collection);
    }
}
