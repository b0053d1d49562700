/*
 * Declares no members of its own; any type implementing it is a BaseView.
 */
package unnamed;

public interface ConsentView extends BaseView {
}
