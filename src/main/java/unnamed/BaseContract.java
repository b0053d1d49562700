package unnamed;

/**
 * Receiver of a stream's signals; ApiServiceContract names it under its own type.
 */
public interface BaseContract {
}
