package unnamed;

/** Random helpers (IntRanges.random): d(random, range) draws an int of the range. */
public abstract class r33 {
    public static final int d(m33 random, ts1 range) {
        if (range.a() > range.b()) {
            throw new IllegalArgumentException("Cannot get random in empty range: " + range.a() + ".." + range.b());
        }
        if (range.b() < Integer.MAX_VALUE) {
            return random.nextInt(range.a(), range.b() + 1);
        }
        if (range.a() > Integer.MIN_VALUE) {
            return random.nextInt(range.a() - 1, range.b()) + 1;
        }
        // The whole int range: two 16-bit halves.
        return random.nextInt(0, 1 << 16) << 16 | random.nextInt(0, 1 << 16);
    }
}
