/*
 * Delivers results or errors to listeners, each invoked through the executor it was added with.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface ResultSource {
    interface Listener {
        void onResult(Object result);

        void onError(Throwable error);
    }

    void addListener(Executor executor, Listener listener);

    void removeListener(Listener listener);
}
