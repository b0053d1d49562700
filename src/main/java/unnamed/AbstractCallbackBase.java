/*
 * Abstract, empty subclass of ChartDataSource that adds no members or behaviour.
 */
package unnamed;

public abstract class AbstractCallbackBase extends ChartDataSource
{
    
}
