package unnamed;

/**
 * The chart's view port, handed to value formatters.
 */
public abstract class op {
}
