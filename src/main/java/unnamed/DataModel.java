package unnamed;

/**
 * Model that DataCallback.onUpdate receives.
 */
public interface DataModel {
}
