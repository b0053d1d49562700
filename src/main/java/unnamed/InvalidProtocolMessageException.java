package unnamed;

import java.io.IOException;

/**
 * Thrown when a protocol message being parsed is invalid.
 */
public class InvalidProtocolMessageException extends IOException {
    public InvalidProtocolMessageException(String message) {
        super(message);
    }
}
