/*
 * Keeps an ordered list of class-to-DataSourceProvider entries and looks up a provider for a
 * class. Both add and get are synchronized on the registry, so additions and lookups never
 * interleave.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ListenerRegistry {

    public final List entries = new ArrayList<>();

    public static final class Entry {

        public final Class type;

        public final DataSourceProvider provider;

        public Entry(Class cls, DataSourceProvider dataSourceProvider) {
            this.type = cls;
            this.provider = dataSourceProvider;
        }

        /**
         * isAssignableFrom makes an entry for a supertype or interface match every subclass; e.g.
         * an entry for Number handles Integer.
         */
        public boolean handles(Class cls) {
            return this.type.isAssignableFrom(cls);
        }
    }

    public synchronized void add(Class cls, DataSourceProvider dataSourceProvider) {
        // Duplicates are kept; because lookup stops at the first match, an earlier entry hides a
        // later one for the same class.
        this.entries.add(new Entry(cls, dataSourceProvider));
    }

    // Returns the provider of the first entry whose type accepts the given class.
    public synchronized DataSourceProvider get(Class cls) {
        DataSourceProvider dataSourceProvider;
        int size = this.entries.size();
        int i = 0;
        while (true) {
            if (i < size) {
                Entry entry = (Entry) this.entries.get(i);
                if (entry.handles(cls)) {
                    dataSourceProvider = entry.provider;
                    break;
                }
                i++;
            } else {
                dataSourceProvider = null;
                break;
            }
        }
        return dataSourceProvider;
    }
}
