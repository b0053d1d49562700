/*
 * Unchecked exception that carries a message and, in the second constructor, an underlying cause.
 */
package unnamed;

public class AppException extends RuntimeException {

    public AppException(String s) {
        super(s);
    }

    public AppException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
