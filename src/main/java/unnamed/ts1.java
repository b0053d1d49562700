package unnamed;

/** A range of ints with step 1, both ends included (IntRanges.until); p.a() is the empty range. */
public final class ts1 extends rs1 {
    public static final Companion p = new Companion();

    public static final ts1 EMPTY = new ts1(1, 0);

    public ts1(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    public static final class Companion {
        public final ts1 a() {
            return EMPTY;
        }
    }
}
