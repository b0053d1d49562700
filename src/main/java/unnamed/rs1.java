package unnamed;

import kotlin.ranges.IntProgression;

/**
 * A progression of ints (IntRanges.downTo/withStep): a() first, b() last, c() step; made by
 * o.a(from, to, step) through kotlin's IntProgression.
 */
public class rs1 {
    public static final Companion o = new Companion();

    public final int first;
    public final int last;
    public final int step;

    public rs1(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    public final int a() {
        return first;
    }

    public final int b() {
        return last;
    }

    public final int c() {
        return step;
    }

    public static final class Companion {
        public final rs1 a(int from, int to, int step) {
            IntProgression progression = IntProgression.Companion.fromClosedRange(from, to, step);
            return new rs1(progression.getFirst(), progression.getLast(), progression.getStep());
        }
    }
}
