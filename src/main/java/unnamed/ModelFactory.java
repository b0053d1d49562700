/*
 * Factory that holds five Provider2 instances. On each get it asks every provider for a value,
 * casts the values to Model's constructor parameter types in order, and passes them to
 * newInstance. Nothing is cached, so each get builds a fresh Model and calls each provider once.
 * The constructor and create both just store the five providers.
 */
package unnamed;

public final class ModelFactory implements f11 {

    public final Provider2 firstProvider;
    public final Provider2 secondProvider;
    public final Provider2 thirdProvider;
    public final Provider2 fourthProvider;
    public final Provider2 fifthProvider;

    public ModelFactory(
            Provider2 firstProvider,
            Provider2 secondProvider,
            Provider2 thirdProvider,
            Provider2 fourthProvider,
            Provider2 fifthProvider
    ) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }

    /**
     * Static equivalent of the constructor.
     */
    public static ModelFactory create(
            Provider2 firstProvider,
            Provider2 secondProvider,
            Provider2 thirdProvider,
            Provider2 fourthProvider,
            Provider2 fifthProvider
    ) {
        return new ModelFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
    }

    /**
     * Builds a Model directly from ready values, with no providers involved.
     */
    public static Model newInstance(
            ModelSource firstSource,
            ModelSource secondSource,
            ModelStore store,
            ModelHandler handler,
            PendingTaskProcessor taskProcessor
    ) {
        return new Model(firstSource, secondSource, store, handler, taskProcessor);
    }

    @Override
    public Model get() {
        // Provider order is fixed. The first and second must yield ModelSource, the third
        // ModelStore, the fourth ModelHandler and the fifth PendingTaskProcessor; otherwise a cast
        // throws ClassCastException.
        return newInstance(
                (ModelSource) firstProvider.get(),
                (ModelSource) secondProvider.get(),
                (ModelStore) thirdProvider.get(),
                (ModelHandler) fourthProvider.get(),
                (PendingTaskProcessor) fifthProvider.get()
        );
    }
}
