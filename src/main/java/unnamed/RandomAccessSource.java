package unnamed;

import java.io.IOException;

/**
 * Random access to a run of bytes (RandomAccessFileSource reads a file).
 */
public interface RandomAccessSource {
    int get(long position, byte[] buffer, int offset, int count) throws IOException;

    int get(long position) throws IOException;

    void close() throws IOException;

    long length();
}
