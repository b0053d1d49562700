package unnamed;

/**
 * A clock.
 */
public interface TimeProvider {
    long nowMillis();
}
