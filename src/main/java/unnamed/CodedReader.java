package unnamed;

import java.io.IOException;

/**
 * Reads the fields of a protocol message.
 */
public interface CodedReader {
    int readInt() throws IOException;

    ByteString readBytes() throws IOException;
}
