/*
 * An AppException that just passes its message to the parent.
 */
package unnamed;

public class TextException extends AppException {
    public TextException(String message) {
        super(message);
    }
}
