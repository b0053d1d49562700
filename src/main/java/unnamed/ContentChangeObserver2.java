/*
 * Forwards every content change to its ChangeReceiver.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

public final class ContentChangeObserver2 extends ContentObserver {
    public final ChangeReceiver listener;

    public ContentChangeObserver2(ChangeReceiver receiver, Handler handler) {
        // null is passed instead of handler, so onChange runs on the thread that delivers the
        // change.
        super((Handler)null);
        listener = receiver;
    }

    @Override
    public final void onChange(boolean selfChange) {
        listener.notifyChanged();
    }
}
