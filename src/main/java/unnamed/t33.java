package unnamed;

/** Range checks (IntRanges extends it): a(isPositive, step) rejects a step that is not positive. */
public abstract class t33 {
    public static final void a(boolean isPositive, Number step) {
        if (!isPositive) {
            throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
        }
    }
}
