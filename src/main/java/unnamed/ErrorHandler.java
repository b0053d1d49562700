/*
 * Extends zu0 with one method that takes a Throwable and returns a boolean.
 */
package unnamed;

public interface ErrorHandler extends zu0 {

    boolean handle(Throwable throwable);
}
