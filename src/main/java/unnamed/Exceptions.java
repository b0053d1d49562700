package unnamed;

/**
 * Helpers for errors caught inside stream operators.
 */
public final class Exceptions {
    /**
     * Rethrows errors that must not be delivered as ordinary stream errors.
     */
    public static void throwIfFatal(Throwable error) {
        if (error instanceof VirtualMachineError) {
            throw (VirtualMachineError) error;
        }
        if (error instanceof ThreadDeath) {
            throw (ThreadDeath) error;
        }
        if (error instanceof LinkageError) {
            throw (LinkageError) error;
        }
    }
}
