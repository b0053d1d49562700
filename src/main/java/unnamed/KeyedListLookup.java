/*
 * Fetches a list for a fixed key from the KeyedListProvider held by ComponentRegistry, passing n
 * through, and returns a new empty list when no provider is registered.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class KeyedListLookup
{
    public final String key;
    
    public KeyedListLookup(final String key) {
        this.key = key;
    }
    
    public List lookup(final int n) {
        final KeyedListProvider provider = (KeyedListProvider) ComponentRegistry.get(KeyedListProvider.class);
        if (provider == null) {
            return new ArrayList<String>();
        }
        return provider.getList(this.key, n);
    }
}
