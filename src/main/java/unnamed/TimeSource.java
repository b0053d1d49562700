package unnamed;

/**
 * A source of the current time.
 */
public interface TimeSource {
    long currentTimeMillis();
}
