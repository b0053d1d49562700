/*
 * Runnable that holds a PendingTask with its position, time and flag, and when run reports
 * completion to the AppComponent: first onCompleted on the instance, then the static
 * notifyCompleted with false as its fifth argument and the stored flag last.
 */
package unnamed;

public final class ScheduledCallback implements Runnable {
    public final AppComponent host;
    public final PendingTask item;
    public final int position;
    public final long timeMillis;
    public final boolean flag;

    public ScheduledCallback(AppComponent host, PendingTask item, int position, long timeMillis, boolean flag) {
        this.host = host;
        this.item = item;
        this.position = position;
        this.timeMillis = timeMillis;
        this.flag = flag;
    }

    @Override
    public final void run() {
        host.onCompleted(item);
        AppComponent.notifyCompleted(host, item, position, timeMillis, false, flag);
    }
}
