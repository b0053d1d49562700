package unnamed;

/**
 * Flags that AppFlagsProvider supplies.
 */
public interface AppFlags {
    boolean isEnabled();
}
