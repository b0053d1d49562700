package unnamed;

/**
 * A camera use case's configuration: options with a priority each; OptionCallback visits them.
 */
public interface OptionConfig {

    /**
     * One option of a configuration.
     */
    interface Option {
    }

    /**
     * How strongly an option's value holds when configurations are merged.
     */
    enum OptionPriority {
        ALWAYS_OVERRIDE,
        REQUIRED,
        OPTIONAL
    }

    /**
     * Visits the options of a configuration.
     */
    interface OptionCallback {
        boolean onOptionMatched(Option option);
    }
}
