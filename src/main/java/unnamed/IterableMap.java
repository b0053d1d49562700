/*
 * Keeps key-value Nodes in a doubly linked list from start to end, with size counting them.
 * getEntry walks from start comparing keys with Objects.equals, so lookup is linear and null is a
 * valid key. Both put and remove rely on it.
 */
package unnamed;

import java.util.Objects;

/**
 * A small map of Nodes kept in insertion order (LocalCache adds a direct lookup on top): put keeps
 * an existing value, remove unlinks the node.
 */
public abstract class IterableMap {
    public Node start;
    public Node end;
    public int size;

    public Node getEntry(Object key) {
        Node node = start;
        while (node != null && !Objects.equals(node.key, key)) {
            node = node.next;
        }
        return node;
    }

    public Object put(Object key, Object value) {
        Node node = getEntry(key);
        if (node != null) {
            return node.value;
        }
        createNode(key, value);
        return null;
    }

    /**
     * Appends at end without checking the key, so a direct call can add a duplicate that getEntry,
     * returning the first match, hides.
     */
    public Node createNode(Object key, Object value) {
        Node node = new Node(key, value);
        size++;
        if (end == null) {
            start = node;
        } else {
            end.next = node;
            node.previous = end;
        }
        end = node;
        return node;
    }

    public Object remove(Object key) {
        Node node = getEntry(key);
        if (node == null) {
            return null;
        }
        size--;
        if (node.previous != null) {
            node.previous.next = node.next;
        } else {
            start = node.next;
        }
        if (node.next != null) {
            node.next.previous = node.previous;
        } else {
            end = node.previous;
        }
        // Clearing both links detaches the removed node fully from the list.
        node.next = null;
        node.previous = null;
        return node.value;
    }
}
