/*
 * Provides Kotlin-style integer range helpers as static methods: clamping, minimum and maximum,
 * descending, stepped and end-exclusive progressions, and picking a random element. Each method
 * takes its receiver as the first parameter, named with a $this$ prefix.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.random.RandomKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import java.util.NoSuchElementException;

public abstract class IntRanges extends RangeChecks {
    /**
     * Example: coerceIn(15, 0, 10) returns 10 and coerceIn(-3, 0, 10) returns 0; a minimum above
     * the maximum throws even when the value itself would fit.
     */
    public static final int coerceIn(int $this$coerceIn, int minimumValue, int maximumValue) {

        if (minimumValue <= maximumValue) {
            if ($this$coerceIn < minimumValue) {
                return minimumValue;
            }
            if ($this$coerceIn > maximumValue) {
                return maximumValue;
            }
            return $this$coerceIn;
        }
        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + ".");
    }

    public static final int maxOf(int $this$maxOf, int other) {
        return $this$maxOf >= other ? $this$maxOf : other;
    }

    public static final int minOf(int $this$minOf, int other) {
        return $this$minOf <= other ? $this$minOf : other;
    }

    public static final long minOf(long $this$minOf, long other) {
        return $this$minOf <= other ? $this$minOf : other;
    }

    public static final IntProgression downTo(int $this$downTo, int to) {
        // Step -1 counts down inclusively: downTo(3, 1) yields 3, 2, 1, while a start below the
        // end gives an empty progression.
        return IntProgression.Companion.fromClosedRange($this$downTo, to, -1);
    }

    public static final int random(IntRange $this$random, Random random) {
       Intrinsics.checkNotNullParameter($this$random, "<this>");
        Intrinsics.checkNotNullParameter(random, "random");
        // An empty range makes nextInt throw IllegalArgumentException, which is rethrown as
        // NoSuchElementException with the same message.
        try {
            return RandomKt.nextInt(random, $this$random);
        } catch (IllegalArgumentException e) {
            throw new NoSuchElementException(e.getMessage());
        }
    }

    public static final IntProgression withStep(IntProgression $this$withStep, int step) {
        Intrinsics.checkNotNullParameter($this$withStep, "<this>");
        // The step must be positive. It is negated when the source's step is not positive.
        checkStepIsPositive(step > 0, step);
        // Example: withStep(10 downTo 1, 3) keeps the source's direction with a step of -3 and
        // yields 10, 7, 4, 1.
        return IntProgression.Companion.fromClosedRange($this$withStep.getFirst(), $this$withStep.getLast(), $this$withStep.getStep() > 0 ? step : -step);
    }

    public static final IntRange until(int $this$until, int to) {
        // The end is exclusive, so until(0, 3) covers 0 to 2. When to is Integer.MIN_VALUE, to - 1
        // would wrap to Integer.MAX_VALUE, so that case uses the empty range instead.
        return to <= Integer.MIN_VALUE ? IntRange.Companion.getEMPTY() : new IntRange($this$until, to - 1);
    }
}
