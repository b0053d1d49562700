/*
 * A Runnable that, when run, fetches the owning presenter's target twice: it calls prepare() on
 * the first and then load(item, key).
 */
package unnamed;

public final class LoadTask implements Runnable {
    public final ActivityLogPresenter owner;
    public final ActivityItem item;
    public final String key;

    public LoadTask(ActivityLogPresenter owner, ActivityItem item, String key) {
        this.owner = owner;
        this.item = item;
        this.key = key;
    }

    @Override
    public final void run() {
        ActivityLogPresenter.getTarget(owner).prepare();
        ActivityLogPresenter.getTarget(owner).load(item, key);
    }
}
