/*
 * Final BasePresenter subclass that adds no members of its own.
 */
package unnamed;

public final class EmptyDs extends BasePresenter {
}
