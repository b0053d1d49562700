package unnamed;

/**
 * A test on one item of a stream; it may throw.
 */
public interface Predicate {
    boolean test(Object value) throws Exception;
}
