package unnamed;

/** A table of entries by key (KeyLookupFunction). */
public abstract class KeyTable {
    public abstract Object get(String key);

    public static Object lookup(KeyTable table, String key) {
        return table.get(key);
    }
}
