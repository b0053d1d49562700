/*
 * String-keyed store of CloseableTagMap entries. put replaces an entry and calls onCleared on any
 * entry it displaced, and destroyAll calls close2 on every entry before emptying the map. getKeys
 * returns a copy of the keys, so callers can change entries while iterating over it.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class TargetRegistry {

    public final HashMap mEntries = new HashMap();

    public final CloseableTagMap get(String str) {
        return (CloseableTagMap) this.mEntries.get(str);
    }

    public Set getKeys() {
        return new HashSet(this.mEntries.keySet());
    }

    public final void put(String str, CloseableTagMap closeableTagMap) {
        CloseableTagMap closeableTagMap2 = (CloseableTagMap) this.mEntries.put(str, closeableTagMap);
        if (closeableTagMap2 != null) {
            closeableTagMap2.onCleared();
        }
    }

    public final void destroyAll() {
        for (CloseableTagMap closeableTagMap : (Collection<CloseableTagMap>) this.mEntries.values()) {
            closeableTagMap.close2();
        }
        this.mEntries.clear();
    }
}
