/*
 * Chainable setters for a name and a nullable flag; each may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface ChainedBuilder {
    ChainedBuilder withName(String name) throws IOException;

    ChainedBuilder withNullable(boolean value) throws IOException;
}
