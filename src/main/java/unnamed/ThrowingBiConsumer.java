package unnamed;

import java.io.IOException;

/**
 * Two-argument consumer whose accept may throw IOException to its caller.
 */
public interface ThrowingBiConsumer<T, U> {
    void accept(T t, U u) throws IOException;
}
