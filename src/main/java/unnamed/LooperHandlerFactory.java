package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Makes handlers for a looper.
 */
public final class LooperHandlerFactory {
    public static Handler create(Looper looper) {
        return new Handler(looper);
    }
}
