package unnamed;

/** Range checks (IntRanges extends it): checkStepIsPositive rejects a step that is not positive. */
public abstract class RangeChecks {
    public static final void checkStepIsPositive(boolean isPositive, Number step) {
        if (!isPositive) {
            throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
        }
    }
}
