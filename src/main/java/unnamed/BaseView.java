package unnamed;

/**
 * Base of the view contracts (ConsentView, Refreshable).
 */
public interface BaseView {
}
