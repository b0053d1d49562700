/*
 * Builds a new ContextBinding on each get call, taking the Context from one provider and the data
 * source from another. The second value is cast to DataSource inside newInstance, so a provider of
 * another type fails there with a ClassCastException.
 */
package unnamed;

import android.content.Context;

public final class ContextBinding_Factory implements Provider {

    public final Provider2 contextProvider;
    public final Provider2 dbProvider;

    public ContextBinding_Factory(Provider2 contextProvider, Provider2 dbProvider) {
        this.contextProvider = contextProvider;
        this.dbProvider = dbProvider;
    }

    public static ContextBinding_Factory create(Provider2 contextProvider, Provider2 dbProvider) {
        return new ContextBinding_Factory(contextProvider, dbProvider);
    }

    public static ContextBinding newInstance(Context context, Object object) {
        return new ContextBinding(context, (DataSource) object);
    }

    @Override
    public ContextBinding get() {
        return newInstance((Context) contextProvider.get(), dbProvider.get());
    }
}
