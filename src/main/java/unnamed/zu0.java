package unnamed;

/**
 * Handler type that ErrorHandler extends.
 */
public interface zu0 {
}
