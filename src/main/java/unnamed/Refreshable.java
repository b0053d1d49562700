/*
 * Marker subtype of BaseView that declares no members of its own.
 */
package unnamed;

public interface Refreshable extends BaseView {
}
