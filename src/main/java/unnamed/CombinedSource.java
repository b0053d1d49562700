/*
 * A single type for objects that are both a DataSource and Disposable.
 */
package unnamed;

public interface CombinedSource extends DataSource, Disposable {}
