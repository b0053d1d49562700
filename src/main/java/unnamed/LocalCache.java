/*
 * A map that also indexes its entries by key in a HashMap of Node objects for direct lookup. put
 * never replaces an entry: for a known key it returns the stored value and leaves it unchanged,
 * and otherwise it stores a new node and returns null. remove clears the key from both the parent
 * map and the index.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class LocalCache extends IterableMap
{
    public HashMap<Object, Node> entries = new HashMap<>();

    @Override
    public Node getEntry(Object key)
    {
        return entries.get(key);
    }

    public boolean contains(Object key)
    {
        return entries.containsKey(key);
    }

    @Override
    public Object put(Object key, Object value)
    {
        Node node = getEntry(key);
        if (node != null)
        {
            return node.value;
        }
        else
        {
            entries.put(key, createNode(key, value));
            return null;
        }
    }

    @Override
    public Object remove(Object key)
    {
        Object result = super.remove(key);
        entries.remove(key);
        return result;
    }

    public Map.Entry getMapEntry(Object key)
    {
        if (contains(key))
        {
            return entries.get(key).entry;
        }
        return null;
    }
}
