/*
 * An empty final subclass of BasePresenter that adds no members of its own.
 */
package unnamed;

public final class ActivityViewModel extends BasePresenter {
}
