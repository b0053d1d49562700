/*
 * Singleton ValueSupplier whose get returns whatever ProviderRegistry.create produces on each
 * call.
 */
package unnamed;

import java.util.List;

/**
 * Supplies the value created by ProviderRegistry.
 */
public final class ProviderSupplier implements ValueSupplier {

	public static final ValueSupplier INSTANCE = new ProviderSupplier();

	@Override
	public final Object get() {
		List list = Options.ITEMS;
        return ProviderRegistry.create();
	}
}
