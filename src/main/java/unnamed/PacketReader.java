package unnamed;

import java.io.IOException;

/**
 * Reads the fields of a packet from its stream.
 */
public interface PacketReader {
    int readInt() throws IOException;

    int readCount() throws IOException;

    ByteData readBytes() throws IOException;
}
