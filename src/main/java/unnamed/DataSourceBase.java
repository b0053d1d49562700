package unnamed;

/**
 * Base of AbstractDataSource.
 */
public abstract class DataSourceBase {
}
