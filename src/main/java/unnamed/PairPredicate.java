package unnamed;

/**
 * Tests two values together (ValueUtils' equality comparator).
 */
public interface PairPredicate {
    boolean test(Object first, Object second);
}
