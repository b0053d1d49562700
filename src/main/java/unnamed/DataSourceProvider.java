/*
 * Provider contract that turns a ProviderRequest key into a ProviderResult.
 */
package unnamed;

public interface DataSourceProvider extends BaseProvider {

    ProviderResult provide(ProviderRequest key);
}
