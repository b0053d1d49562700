/*
 * Four boolean checks: supported, active, running and paused state.
 */
package unnamed;

public interface StateQueryable {

    boolean isSupported();

    boolean isActive();

    boolean isRunning();

    boolean isPaused();
}
