package unnamed;

import android.content.Intent;

/**
 * A result that wraps an Intent (read from a parcel by ResultWrapperCreator).
 */
public final class pd0 {
    public final Intent intent;

    public pd0(Intent intent) {
        this.intent = intent;
    }
}
