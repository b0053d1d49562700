package unnamed;

import android.os.Bundle;

/**
 * Hears analytics events (name and parameters).
 */
public interface AnalyticsListener {
    void onEvent(String event, Bundle data);
}
