/*
 * Declares an empty contract type that only extends BaseContract and adds no members of its own.
 */
package unnamed;

public interface ApiServiceContract extends BaseContract {
}
