package unnamed;

/**
 * Records one throwable as suppressed by another.
 */
public abstract class Suppressor {
    public abstract void suppress(Throwable dependent, Throwable suppressed);
}
