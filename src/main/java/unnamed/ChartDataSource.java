package unnamed;

/**
 * Base of the chart data sources (AbstractCallbackBase, AbstractPanel); they add nothing to it.
 */
public abstract class ChartDataSource {
}
