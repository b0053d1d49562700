/*
 * Supplies a single boolean through isEnabled.
 */
package unnamed;

public interface BooleanProvider {
    boolean isEnabled();
}
