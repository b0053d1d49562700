/*
 * Adds no members of its own; it only extends ThrowingBiConsumer.
 */
package unnamed;

public interface AppScope extends ThrowingBiConsumer {
}
