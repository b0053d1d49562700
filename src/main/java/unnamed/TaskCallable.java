/*
 * A Callable that runs a three-string query against the store of an ActivityLogPresenter's
 * manager, on whatever thread executes it.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {
    public final ActivityLogPresenter owner;
    public final String firstArg;
    public final String secondArg;
    public final String thirdArg;

    public TaskCallable(ActivityLogPresenter owner, String firstArg, String secondArg, String thirdArg) {
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final Object call() {
        // The manager is initialized first, so the store is queried only after ensureInitialized
        // returns.
        ActivityLogPresenter.getManager(this.owner).ensureInitialized();
        return ActivityLogPresenter.getManager(this.owner).getStore().query(this.firstArg, this.secondArg, this.thirdArg);
    }
}
