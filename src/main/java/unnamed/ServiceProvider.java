/*
 * Factory that builds an Uploader from nine providers. The providers are stored at construction.
 * Each get call pulls one value from every provider, casts it to the parameter type and passes all
 * nine to newInstance, which constructs a new Uploader. create is a static alternative to the
 * constructor, and newInstance can be called directly with concrete dependencies.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceProvider implements Factory {

    /**
     * The providers are raw, so the types of their values are checked only by the casts in get.
     */
    public final Provider contextProvider;
    public final Provider backendRegistryProvider;
    public final Provider eventStoreProvider;
    public final Provider workSchedulerProvider;
    public final Provider executorProvider;
    public final Provider guardProvider;
    public final Provider clockProvider;
    public final Provider uptimeClockProvider;
    public final Provider clientHealthMetricsStoreProvider;

    public ServiceProvider(Provider contextProvider, Provider backendRegistryProvider, Provider eventStoreProvider, Provider workSchedulerProvider, Provider executorProvider, Provider guardProvider, Provider clockProvider, Provider uptimeClockProvider, Provider clientHealthMetricsStoreProvider) {
        this.contextProvider = contextProvider;
        this.backendRegistryProvider = backendRegistryProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.workSchedulerProvider = workSchedulerProvider;
        this.executorProvider = executorProvider;
        this.guardProvider = guardProvider;
        this.clockProvider = clockProvider;
        this.uptimeClockProvider = uptimeClockProvider;
        this.clientHealthMetricsStoreProvider = clientHealthMetricsStoreProvider;
    }

    /**
     * Takes the same arguments in the same order as the constructor.
     */
    public static ServiceProvider create(Provider contextProvider, Provider backendRegistryProvider, Provider eventStoreProvider, Provider workSchedulerProvider, Provider executorProvider, Provider guardProvider, Provider clockProvider, Provider uptimeClockProvider, Provider clientHealthMetricsStoreProvider) {
        return new ServiceProvider(contextProvider, backendRegistryProvider, eventStoreProvider, workSchedulerProvider, executorProvider, guardProvider, clockProvider, uptimeClockProvider, clientHealthMetricsStoreProvider);
    }

    /**
     * Two parameters share the type Clock: the wall clock comes before the uptime clock. Swapping
     * them at a call site still compiles but gives the Uploader the wrong clocks.
     */
    public static Uploader newInstance(Context context, BackendRegistry backendRegistry, EventStore eventStore, WorkScheduler workScheduler, Executor executor, SynchronizationGuard guard, Clock clock, Clock uptimeClock, ClientHealthMetricsStore clientHealthMetricsStore) {
        return new Uploader(context, backendRegistry, eventStore, workScheduler, executor, guard, clock, uptimeClock, clientHealthMetricsStore);
    }

    @Override
    public Uploader get() {
        // Every call builds a new Uploader. A provider that returns a value of the wrong type
        // makes its cast throw ClassCastException here, not when the factory is created.
        return newInstance((Context) this.contextProvider.get(), (BackendRegistry) this.backendRegistryProvider.get(), (EventStore) this.eventStoreProvider.get(), (WorkScheduler) this.workSchedulerProvider.get(), (Executor) this.executorProvider.get(), (SynchronizationGuard) this.guardProvider.get(), (Clock) this.clockProvider.get(), (Clock) this.uptimeClockProvider.get(), (ClientHealthMetricsStore) this.clientHealthMetricsStoreProvider.get());
    }
}
