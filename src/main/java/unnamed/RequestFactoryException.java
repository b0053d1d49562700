/*
 * Defines an unchecked exception with no state beyond what RuntimeException provides.
 */
package unnamed;

public final class RequestFactoryException extends RuntimeException {
}
