/*
 * Abstract base whose no-argument constructor passes null to the BaseWrapper constructor.
 */
package unnamed;

public abstract class BaseComponent extends BaseWrapper {

  protected BaseComponent() {
    super(null);
  }
}
