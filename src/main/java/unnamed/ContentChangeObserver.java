package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * ContentObserver that marks the observed content as changed.
 */
public final class ContentChangeObserver extends ContentObserver {
    public ContentChangeObserver(Handler handler) {
        super(/* handler= */ null);
    }

    @Override
    public final void onChange(boolean selfChange) {
        // selfChange is ignored: every notification, including one caused by this process, sets
        // the flag.
        ContentState.changedFlag().set(true);
    }
}
