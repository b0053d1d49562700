/*
 * Adds nothing to BasePresenter and declares no members of its own.
 */
package unnamed;

public final class PlaceholderPresenter extends BasePresenter {}
