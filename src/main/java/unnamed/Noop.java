/*
 * Offers a static method that does nothing, for callers that need an empty action.
 */
package unnamed;

public abstract class Noop {
    public static void noop() {
    }
}
