/*
 * A Callback with no behavior; the Config passed to its constructor is ignored.
 */
package unnamed;

public final class NoOpCallback implements Callback {
    public NoOpCallback(Config config) {
    }
}
