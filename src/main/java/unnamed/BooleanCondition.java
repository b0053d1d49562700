/*
 * Declares a single no-argument test that answers true or false.
 */
package unnamed;

public interface BooleanCondition {

    boolean check();
}
