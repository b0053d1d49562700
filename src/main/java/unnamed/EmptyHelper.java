/*
 * Holds a single static method that takes no action.
 */
package unnamed;

public abstract class EmptyHelper {

    public static void doNothing() {
    }
}
