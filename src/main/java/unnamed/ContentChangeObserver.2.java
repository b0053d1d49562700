package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

public final class ContentChangeObserver extends ContentObserver {
    public final ChangeReceiver listener;

    public ContentChangeObserver(ChangeReceiver receiver, Handler handler) {
        super((Handler)null);
        listener = receiver;
    }

    @Override
    public final void onChange(boolean selfChange) {
        listener.notifyChanged();
    }
}
