package unnamed;

/** A source of random ints (IntRanges.random): nextInt(from, until) gives one in [from, until). */
public abstract class m33 {
    public abstract int nextInt(int from, int until);
}
