package unnamed;

/**
 * Something with a priority (a device quirk, a provider).
 */
public interface Prioritized {
    int getPriority();
}
