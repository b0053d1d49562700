package unnamed;

/** A failed MessengerRequest, with its error code. */
public final class RequestException extends Exception {
    public final int errorCode;

    public RequestException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
