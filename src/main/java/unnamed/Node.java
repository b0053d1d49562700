package unnamed;

import java.util.AbstractMap;
import java.util.Map;

/** One key and value of an IterableMap, linked to its neighbours in insertion order. */
public class Node {
    public final Object key;
    public final Object value;
    public final Map.Entry entry;
    public Node next;
    public Node previous;

    public Node(Object key, Object value) {
        this.key = key;
        this.value = value;
        this.entry = new AbstractMap.SimpleImmutableEntry(key, value);
    }
}
