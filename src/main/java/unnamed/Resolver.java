package unnamed;

/**
 * Looks up objects by name.
 */
public interface Resolver {
    /**
     * Returns the object for the given name.
     *
     * @param name The name to look up
     * @return The object found for the name.
     */
    Object resolve(String name);
}
