/*
 * Builds the standard `Map` views (entry set, key set and values) over storage that subclasses
 * expose through index-based primitives such as `getValueAt`, `indexOfKey`, `removeAt` and
 * `getSize`. Each view is created on first request and cached, and it reads the live storage on
 * every call instead of copying it. Key and value views iterate one column with `ArrayIterator`,
 * while the entry set uses `MapIterator`, which returns itself as the current entry. Both
 * iterators, and the value view's bulk removals, step back one index after each removal, so they
 * depend on `removeAt` shifting every later entry down by one index.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Entry set, key set and values views over a map whose entries are addressed by index;
 * column 0 holds keys and column 1 holds values.
 */
public abstract class IndexedMapViews {
    /**
     * Cached views, null until their getter first runs. After that the same instance is returned
     * each time.
     */
    public EntrySetView entrySet;
    public KeySetView keySet;
    public ValuesView valuesCollection;

    public abstract void clearAll();

    public abstract Object getValueAt(int index, int column);

    public abstract Map getMap();

    /**
     * The views treat any negative result as "not present", so subclasses must return a negative
     * value for a missing key.
     */
    public abstract int indexOfKey(Object key);

    /**
     * As with `indexOfKey`, a negative result means the value is absent.
     */
    public abstract int indexOfValue(Object value);

    public abstract void put(Object key, Object value);

    public abstract void removeAt(int index);

    public abstract Object setValueAt(int index, Object value);

    public abstract int getSize();

    /**
     * Lazily creates the view once. The view holds no copy, so later changes to the storage show
     * through it.
     */
    public Set getEntrySet() {
        if (this.entrySet == null) {
            this.entrySet = new EntrySetView();
        }
        return this.entrySet;
    }

    public Set getKeySet() {
        if (this.keySet == null) {
            this.keySet = new KeySetView();
        }
        return this.keySet;
    }

    public Collection getValues() {
        if (this.valuesCollection == null) {
            this.valuesCollection = new ValuesView();
        }
        return this.valuesCollection;
    }

    /**
     * Copies one column into a new array sized exactly to the current entry count. It is empty
     * when the storage is empty.
     */
    public Object[] columnToArray(int column) {
        int size = getSize();
        Object[] array = new Object[size];
        for (int index = 0; index < size; index++) {
            array[index] = getValueAt(index, column);
        }
        return array;
    }

    /**
     * Follows the `Collection.toArray(T[])` contract. If the array is too small, a new one with
     * the same runtime component type is allocated. If it is larger, a null is written just past
     * the data. Example: 3 entries into a length-5 array fill indexes 0 to 2, set index 3 to null
     * and leave index 4 as it was.
     */
    public Object[] columnToArrayInto(Object[] array, int column) {
        int size = getSize();
        if (array.length < size) {
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
        }
        for (int index = 0; index < size; index++) {
            array[index] = getValueAt(index, column);
        }
        if (array.length > size) {
            array[size] = null;
        }
        return array;
    }

    /**
     * Returns true for an empty collection, because the loop never runs.
     */
    public static boolean containsAllKeys(Map map, Collection collection) {
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!map.containsKey(it.next())) {
                return false;
            }
        }
        return true;
    }

    /**
     * The result comes from the size change, so keys that are absent or repeated in the collection
     * add nothing to it.
     */
    public static boolean removeAllKeys(Map map, Collection collection) {
        int size = map.size();
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            map.remove(it.next());
        }
        return size != map.size();
    }

    /**
     * Removes entries through the map's own key-set iterator, so that iterator must support
     * `remove` on the map returned by `getMap`.
     */
    public static boolean retainAllKeys(Map map, Collection collection) {
        int size = map.size();
        Iterator it = map.keySet().iterator();
        while (it.hasNext()) {
            if (!collection.contains(it.next())) {
                it.remove();
            }
        }
        return size != map.size();
    }

    /**
     * Two sets are equal when they are the same object, or when the sizes match and this set
     * contains every element of the other. A `ClassCastException` or `NullPointerException` from
     * `containsAll` counts as "not equal" instead of propagating.
     */
    public static boolean equalsSet(Set set, Object object) {
        if (set == object) {
            return true;
        }
        if (object instanceof Set) {
            Set other = (Set) object;
            try {
                if (set.size() != other.size() || !set.containsAll(other)) {
                    return false;
                }
                return true;
            } catch (ClassCastException e) {
                return false;
            } catch (NullPointerException e2) {
                return false;
            }
        }
        return false;
    }

    /**
     * Iterates a single column (0 for keys, 1 for values) by index. The size is captured at
     * construction and adjusted only by this iterator's own `remove`.
     */
    public final class ArrayIterator implements Iterator {
        /**
         * Set by `next` and cleared by `remove`, so `remove` is allowed at most once per `next`.
         */
        public boolean canRemove = false;
        public final int column;
        public int cursor;
        public int size;

        public ArrayIterator(int column) {
            this.column = column;
            this.size = IndexedMapViews.this.getSize();
        }

        @Override // java.util.Iterator
        public boolean hasNext() {
            return this.cursor < this.size;
        }

        @Override // java.util.Iterator
        public Object next() {
            if (hasNext()) {
                Object value = IndexedMapViews.this.getValueAt(this.cursor, this.column);
                this.cursor++;
                this.canRemove = true;
                return value;
            }
            throw new NoSuchElementException();
        }

        @Override // java.util.Iterator
        public void remove() {
            if (this.canRemove) {
                // After `next`, the cursor points one past the returned element. Removing that
                // element shifts later entries down, so the cursor and size both step back.
                // Example: with size 4, `next` returns index 1 and the cursor becomes 2. `remove`
                // then sets the cursor to 1 and the size to 3, so the following `next` returns
                // what was index 2.
                int index = this.cursor - 1;
                this.cursor = index;
                this.size--;
                this.canRemove = false;
                IndexedMapViews.this.removeAt(index);
                return;
            }
            throw new IllegalStateException();
        }
    }

    /** Iterator that is itself the current entry, so entries must not be retained. */
    public final class MapIterator implements Iterator, Map.Entry {
        public int endIndex = IndexedMapViews.this.getSize() - 1;
        public boolean hasCurrent = false;
        public int index = -1;

        @Override // java.util.Iterator
        public boolean hasNext() {
            return this.index < this.endIndex;
        }

        @Override // java.util.Iterator
        public Map.Entry next() {
            if (hasNext()) {
                this.index++;
                this.hasCurrent = true;
                // Returns the iterator itself as the entry, so no entry objects are allocated
                // during iteration.
                return this;
            }
            throw new NoSuchElementException();
        }

        @Override // java.util.Iterator
        public void remove() {
            if (this.hasCurrent) {
                IndexedMapViews.this.removeAt(this.index);
                // Stepping `index` back lets the next `next` land on the element that shifted into
                // the removed slot. Lowering `endIndex` keeps `hasNext` correct. Clearing
                // `hasCurrent` makes the accessors throw until `next` is called again.
                this.index--;
                this.endIndex--;
                this.hasCurrent = false;
                return;
            }
            throw new IllegalStateException();
        }

        @Override // java.util.Map.Entry
        public Object getKey() {
            if (!this.hasCurrent) {
                throw new IllegalStateException("This container does not support retaining Map.Entry objects");
            }
            return IndexedMapViews.this.getValueAt(this.index, 0);
        }

        @Override // java.util.Map.Entry
        public Object getValue() {
            if (!this.hasCurrent) {
                throw new IllegalStateException("This container does not support retaining Map.Entry objects");
            }
            return IndexedMapViews.this.getValueAt(this.index, 1);
        }

        @Override // java.util.Map.Entry
        public Object setValue(Object value) {
            if (!this.hasCurrent) {
                throw new IllegalStateException("This container does not support retaining Map.Entry objects");
            }
            // Writes through to storage at the current index and returns whatever `setValueAt`
            // returns.
            return IndexedMapViews.this.setValueAt(this.index, value);
        }

        @Override // java.util.Map.Entry
        public boolean equals(Object object) {
            if (!this.hasCurrent) {
                throw new IllegalStateException("This container does not support retaining Map.Entry objects");
            }
            if (!(object instanceof Map.Entry)) {
                return false;
            }
            Map.Entry entry = (Map.Entry) object;
            // Matches any `Map.Entry` with an equal key and value. Both are compared with
            // `EqualsUtil.areEqual`, with the other entry's key or value given first.
            return EqualsUtil.areEqual(entry.getKey(), IndexedMapViews.this.getValueAt(this.index, 0)) && EqualsUtil.areEqual(entry.getValue(), IndexedMapViews.this.getValueAt(this.index, 1));
        }

        @Override // java.util.Map.Entry
        public int hashCode() {
            if (!this.hasCurrent) {
                throw new IllegalStateException("This container does not support retaining Map.Entry objects");
            }
            Object key = IndexedMapViews.this.getValueAt(this.index, 0);
            Object value = IndexedMapViews.this.getValueAt(this.index, 1);
            // Uses the `Map.Entry` hash formula: key hash XOR value hash, with null counting as 0.
            return (key == null ? 0 : key.hashCode()) ^ (value != null ? value.hashCode() : 0);
        }

        @Override
        public String toString() {
            // Goes through `getKey` and `getValue`, so it also throws when there is no current
            // entry.
            return getKey() + "=" + getValue();
        }
    }

    public final class EntrySetView implements Set {
        /**
         * Adding single entries is not supported. `add` casts first, so an argument that is not an
         * entry fails with `ClassCastException` before reaching this.
         */
        public boolean addEntry(Map.Entry entry) {
            throw new UnsupportedOperationException();
        }

        @Override // java.util.Collection
        public boolean add(Object object) {
            return addEntry((Map.Entry) object);
        }

        @Override // java.util.Collection
        public boolean addAll(Collection collection) {
            // Puts each entry into the storage and reports a change only if the size grew.
            // Overwriting the value of an existing key therefore returns false.
            int size = IndexedMapViews.this.getSize();
            for (Map.Entry entry : (Collection<Map.Entry>) collection) {
                IndexedMapViews.this.put(entry.getKey(), entry.getValue());
            }
            return size != IndexedMapViews.this.getSize();
        }

        @Override // java.util.Collection
        public void clear() {
            IndexedMapViews.this.clearAll();
        }

        @Override // java.util.Collection
        public boolean contains(Object object) {
            if (!(object instanceof Map.Entry)) {
                return false;
            }
            Map.Entry entry = (Map.Entry) object;
            // Looks up the entry by key, then compares the stored value with the entry's value. A
            // key present with a different value counts as not contained.
            int index = IndexedMapViews.this.indexOfKey(entry.getKey());
            if (index < 0) {
                return false;
            }
            return EqualsUtil.areEqual(IndexedMapViews.this.getValueAt(index, 1), entry.getValue());
        }

        @Override // java.util.Collection
        public boolean containsAll(Collection collection) {
            Iterator it = collection.iterator();
            while (it.hasNext()) {
                if (!contains(it.next())) {
                    return false;
                }
            }
            return true;
        }

        @Override // java.util.Collection
        public boolean isEmpty() {
            return IndexedMapViews.this.getSize() == 0;
        }

        @Override // java.util.Collection, java.lang.Iterable
        public Iterator iterator() {
            // A fresh iterator on each call, positioned before the first entry.
            return new MapIterator();
        }

        /**
         * On the entry set, removal works only through the iterator. This operation, the bulk
         * removals and both `toArray` forms throw.
         */
        @Override // java.util.Collection
        public boolean remove(Object object) {
            throw new UnsupportedOperationException();
        }

        @Override // java.util.Collection
        public boolean removeAll(Collection collection) {
            throw new UnsupportedOperationException();
        }

        @Override // java.util.Collection
        public boolean retainAll(Collection collection) {
            throw new UnsupportedOperationException();
        }

        @Override // java.util.Collection
        public int size() {
            return IndexedMapViews.this.getSize();
        }

        @Override // java.util.Collection
        public Object[] toArray() {
            throw new UnsupportedOperationException();
        }

        @Override // java.util.Collection
        public Object[] toArray(Object[] array) {
            throw new UnsupportedOperationException();
        }

        @Override // java.util.Set
        public boolean equals(Object object) {
            return IndexedMapViews.equalsSet(this, object);
        }

        @Override // java.util.Set
        public int hashCode() {
            // Sums the entry hashes (key hash XOR value hash) as the `Set.hashCode` contract
            // requires. Because addition is order-independent, walking backwards gives the same
            // result.
            int result = 0;
            for (int index = IndexedMapViews.this.getSize() - 1; index >= 0; index--) {
                Object key = IndexedMapViews.this.getValueAt(index, 0);
                Object value = IndexedMapViews.this.getValueAt(index, 1);
                result += (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
            }
            return result;
        }
    }

    public final class KeySetView implements Set {
        @Override // java.util.Collection
        public boolean add(Object object) {
            throw new UnsupportedOperationException();
        }

        @Override // java.util.Collection
        public boolean addAll(Collection collection) {
            throw new UnsupportedOperationException();
        }

        @Override // java.util.Collection
        public void clear() {
            IndexedMapViews.this.clearAll();
        }

        @Override // java.util.Collection
        public boolean contains(Object object) {
            return IndexedMapViews.this.indexOfKey(object) >= 0;
        }

        @Override // java.util.Collection
        public boolean containsAll(Collection collection) {
            // Checks against the map from `getMap`, not the index primitives, so that map must
            // hold the same keys as the storage.
            return IndexedMapViews.containsAllKeys(IndexedMapViews.this.getMap(), collection);
        }

        @Override // java.util.Collection
        public boolean isEmpty() {
            return IndexedMapViews.this.getSize() == 0;
        }

        @Override // java.util.Collection, java.lang.Iterable
        public Iterator iterator() {
            // Column 0 yields keys.
            return new ArrayIterator(0);
        }

        @Override // java.util.Collection
        public boolean remove(Object object) {
            // Removes at most one entry, the one whose index `indexOfKey` reports. It returns
            // false without change when the key is missing.
            int index = IndexedMapViews.this.indexOfKey(object);
            if (index < 0) {
                return false;
            }
            IndexedMapViews.this.removeAt(index);
            return true;
        }

        @Override // java.util.Collection
        public boolean removeAll(Collection collection) {
            return IndexedMapViews.removeAllKeys(IndexedMapViews.this.getMap(), collection);
        }

        @Override // java.util.Collection
        public boolean retainAll(Collection collection) {
            return IndexedMapViews.retainAllKeys(IndexedMapViews.this.getMap(), collection);
        }

        @Override // java.util.Collection
        public int size() {
            return IndexedMapViews.this.getSize();
        }

        @Override // java.util.Collection
        public Object[] toArray() {
            return IndexedMapViews.this.columnToArray(0);
        }

        @Override // java.util.Collection
        public Object[] toArray(Object[] array) {
            return IndexedMapViews.this.columnToArrayInto(array, 0);
        }

        @Override // java.util.Set
        public boolean equals(Object object) {
            return IndexedMapViews.equalsSet(this, object);
        }

        @Override // java.util.Set
        public int hashCode() {
            int result = 0;
            // Sums the key hashes, with null counting as 0, which matches `Set.hashCode` for the
            // keys.
            for (int index = IndexedMapViews.this.getSize() - 1; index >= 0; index--) {
                Object key = IndexedMapViews.this.getValueAt(index, 0);
                result += key == null ? 0 : key.hashCode();
            }
            return result;
        }
    }

    public final class ValuesView implements Collection {
        @Override // java.util.Collection
        public boolean add(Object object) {
            throw new UnsupportedOperationException();
        }

        @Override // java.util.Collection
        public boolean addAll(Collection collection) {
            throw new UnsupportedOperationException();
        }

        @Override // java.util.Collection
        public void clear() {
            IndexedMapViews.this.clearAll();
        }

        @Override // java.util.Collection
        public boolean contains(Object object) {
            // Present when `indexOfValue` returns a non-negative index.
            return IndexedMapViews.this.indexOfValue(object) >= 0;
        }

        @Override // java.util.Collection
        public boolean containsAll(Collection collection) {
            Iterator it = collection.iterator();
            while (it.hasNext()) {
                if (!contains(it.next())) {
                    return false;
                }
            }
            return true;
        }

        @Override // java.util.Collection
        public boolean isEmpty() {
            return IndexedMapViews.this.getSize() == 0;
        }

        @Override // java.util.Collection, java.lang.Iterable
        public Iterator iterator() {
            // Column 1 yields values.
            return new ArrayIterator(1);
        }

        @Override // java.util.Collection
        public boolean remove(Object object) {
            // Removes only the single entry whose index `indexOfValue` reports, even if the value
            // occurs more than once.
            int index = IndexedMapViews.this.indexOfValue(object);
            if (index < 0) {
                return false;
            }
            IndexedMapViews.this.removeAt(index);
            return true;
        }

        @Override // java.util.Collection
        public boolean removeAll(Collection collection) {
            int size = IndexedMapViews.this.getSize();
            int index = 0;
            boolean changed = false;
            // After each removal, `index` is decremented so that the following increment revisits
            // the slot the next entry shifted into. Example: values [a, b, b, c] with collection
            // {b}. Index 1 is removed, then index 1 is checked again and the second b is removed
            // too, leaving [a, c].
            while (index < size) {
                if (collection.contains(IndexedMapViews.this.getValueAt(index, 1))) {
                    IndexedMapViews.this.removeAt(index);
                    index--;
                    size--;
                    changed = true;
                }
                index++;
            }
            return changed;
        }

        @Override // java.util.Collection
        public boolean retainAll(Collection collection) {
            int size = IndexedMapViews.this.getSize();
            int index = 0;
            boolean changed = false;
            while (index < size) {
                // Mirrors `removeAll` with the test inverted: every entry whose value the
                // collection lacks is removed, with the same index step-back.
                if (!collection.contains(IndexedMapViews.this.getValueAt(index, 1))) {
                    IndexedMapViews.this.removeAt(index);
                    index--;
                    size--;
                    changed = true;
                }
                index++;
            }
            return changed;
        }

        @Override // java.util.Collection
        public int size() {
            return IndexedMapViews.this.getSize();
        }

        @Override // java.util.Collection
        public Object[] toArray() {
            // Copies the value column, index by index.
            return IndexedMapViews.this.columnToArray(1);
        }

        @Override // java.util.Collection
        public Object[] toArray(Object[] array) {
            return IndexedMapViews.this.columnToArrayInto(array, 1);
        }
    }
}
