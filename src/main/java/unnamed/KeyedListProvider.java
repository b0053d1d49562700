package unnamed;

import java.util.List;

/**
 * Gives the list stored under a key, for an index.
 */
public interface KeyedListProvider {
    List getList(String key, int index);
}
