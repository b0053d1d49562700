/*
 * Signals that encoding into a fixed-size byte array ran out of room, using a fixed message prefix
 * with optional detail.
 */
package unnamed;

import java.io.IOException;

public final class OutputSpaceException extends IOException {
    public OutputSpaceException(String message, Throwable cause) {
        // String.valueOf turns a null message into "null", so null gets the prefix plus "null";
        // only an empty message gives the bare prefix ending in ": ".
        super(String.valueOf(message).length() != 0?"CodedOutputStream was writing to a flat byte array and ran out of space.: ".concat(String.valueOf(message)):new String("CodedOutputStream was writing to a flat byte array and ran out of space.: "), cause);
    }

    public OutputSpaceException(Throwable cause) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", cause);
    }
}
