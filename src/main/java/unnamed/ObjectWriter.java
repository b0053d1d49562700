/*
 * Serializes an object as JSON onto an OutputStream, building a JsonGenerator from the shared
 * writers, names and config for each write.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

public final class ObjectWriter {
    public final Map writers;
    public final Map names;
    public final WriterConfig config;

    public ObjectWriter(final Map writers,
                        final Map names,
                        final WriterConfig config) {
        this.writers = writers;
        this.names = names;
        this.config = config;
    }

    public final void write(Object object, OutputStream outputStream) throws IOException {
        // Each call gets its own generator, so no generator state carries over between writes.
        final JsonGenerator jsonGenerator = new JsonGenerator(outputStream, writers, names, config);
        jsonGenerator.writeValue(object);
    }
}
