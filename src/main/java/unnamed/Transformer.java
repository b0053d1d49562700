package unnamed;

import java.io.IOException;

/**
 * A function from a value to a value of the same kind (a -> a).
 */
public interface Transformer {
    Object apply(Object input) throws IOException;
}
