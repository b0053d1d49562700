/*
 * Builds a kotlin.Pair from two values, with left first and right second.
 */
package unnamed;

import kotlin.Pair;

public abstract class PairFactory {

    public static final Pair pairOf(Object left, Object right) {
        return new Pair(left, right);
    }
}
