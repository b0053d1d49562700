package unnamed;

/**
 * Signalled when an item arrives while downstream has requested none.
 */
public final class MissingBackpressureException extends RuntimeException {
    public MissingBackpressureException(String message) {
        super(message);
    }
}
