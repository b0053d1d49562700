package unnamed;

public class WrappedRuntimeException extends RuntimeException {

    /**
     * Underlying cause for this exception
     */
    public final Throwable cause;


    /**
     * Creates a new {@code WrappedRuntimeException} with a given message.
     * @param       msg a description of the exception.
     */
    public WrappedRuntimeException(String msg) {
        // The cause is null.
        this(msg, null);
    }

    /**
     * Creates a new {@code WrappedRuntimeException} with a given message
     * and cause.
     * @param       msg a description of the exception.
     *
     * @param       cause a Throwable object that caused this exception.
     */
    public WrappedRuntimeException(String msg, Throwable cause) {
        // The cause is kept in this class's field, not passed to super. getCause returns this
        // field, so a cause set through initCause is never reported.
        super(msg);

        this.cause = cause;
    }

    /**
     * Returns the cause of this exception.
     * @return     the <code>Throwable</code> that caused this exception,
     *             or <code>null</code> if there is none.
     */
    @Override
    public Throwable getCause() {
        return cause;
    }
}
