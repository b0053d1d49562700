package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * A named stream that GzipFileUtils writes to a file of that name.
 */
public interface StreamEntry {
    InputStream openStream() throws IOException;

    String getFileName();
}
