/*
 * Abstract ChartDataSource subclass that declares no members and adds no behavior of its own.
 */
package unnamed;

public abstract class AbstractPanel extends ChartDataSource {
}
