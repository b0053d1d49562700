/*
 * Two shared singleton marker objects, usable as sentinel results distinct from any ordinary
 * value.
 */
package unnamed;

public abstract class DecisionMarkers {
  public static final Object NO_DECISION = new Marker("NO_DECISION");
  public static final Object RETRY_ATOMIC = new Marker("RETRY_ATOMIC");
}
