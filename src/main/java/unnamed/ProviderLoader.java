/*
 * Picks the main dispatcher once, at class load: it gathers DispatcherFactory providers and takes
 * the highest-priority one. It falls back to DispatcherFactories.createMissingDispatcher when no
 * factory is found, creation yields null, or loading throws.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

public final class ProviderLoader {
    public static final ProviderLoader INSTANCE = new ProviderLoader();
    public static final boolean FAST_SERVICE_LOADER_ENABLED;
    public static final MainDispatcher instance;

    static {
        // Must be assigned before the next line, since loadProvider reads it; the system property
        // defaults to true when unset.
        FAST_SERVICE_LOADER_ENABLED = SystemProps.getBoolean("kotlinx.coroutines.fast.service.loader", true);
        instance = ProviderLoader.INSTANCE.loadProvider();
    }

    public final MainDispatcher loadProvider() {
        try {
            // The fast path uses FactoryLoader; otherwise the JDK ServiceLoader scans with
            // DispatcherFactory's own class loader and the result is drained into a list.
            List<DispatcherFactory> providers = FAST_SERVICE_LOADER_ENABLED ?
                    FactoryLoader.INSTANCE.loadFactories() : SequenceCollections.toList(IteratorSequences.asSequence(ServiceLoader.load(DispatcherFactory.class, DispatcherFactory.class.getClassLoader()).iterator()));
            // Highest priority wins; on a tie the first one found is kept
            DispatcherFactory toUse = null;
            Iterator<DispatcherFactory> iterator = providers.iterator();
            if (iterator.hasNext()) {
                toUse = iterator.next();
                // Example: priorities 1, 5, 3 end with the second factory and maxPriority 5.
                int maxPriority = toUse.getPriority();
                while (iterator.hasNext()) {
                    DispatcherFactory candidate = iterator.next();
                    int priority = candidate.getPriority();
                    if (maxPriority < priority) {
                        toUse = candidate;
                        maxPriority = priority;
                    }
                }
            }
            MainDispatcher dispatcher;
            if (toUse == null || (dispatcher = DispatcherFactories.tryCreateDispatcher(toUse, providers)) == null) {
                dispatcher = DispatcherFactories.createMissingDispatcher(null, null, 3, null);
            }
            return dispatcher;
        } catch (Throwable e) {
            return DispatcherFactories.createMissingDispatcher(e, null, 2, null);
        }
    }
}
