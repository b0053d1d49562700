package unnamed;

public abstract class PairFactory {

    public static final Pair pairOf(Object left, Object right) {
        return new Pair(left, right);
    }
}
